/*
 * Shows the confirmation text, a 16dp spacer and an outlined accent-green button in a full-width
 * column. The composable holds no state, so pressing the button only calls onCloseScreenClick, and
 * dismissal is left entirely to the caller.
 */
package nps.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import buttons.ZalrezoButtonNew as ButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors as outlineAccentGreenButtonColors

@Composable
fun NpsSuccess(
    onCloseScreenClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        appText(stringResource(R.string.remap_nps_success_text))
        BackgroundSpacer(height = 16.dp)
        // This is the sheet's only action after success; it reuses the close callback rather than
        // offering a separate one.
        ButtonNewWithText(
            text = stringResource(R.string.remap_nps_sucsess_button),
            colors = outlineAccentGreenButtonColors(),
            onClick = onCloseScreenClick,
        )
    }
}
