/*
 * Lays out a confirmation view inside a full-width column with 16dp padding: a header with a close
 * control, a subtitle text and an outlined green button. The screen holds no state. Both the
 * header's close control and the button call the same onClose callback, so the caller decides what
 * closing means and both exits behave the same.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineGreenButtonColors
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

@Composable
fun AddNewParamsRequestSuccessScreen(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header receives onClose directly, so its close control ends the screen exactly as
        // the button does.
        bottomSheetHeader(
            title = stringResource(R.string.solranor_ad_new_param_thanks_screen_title),
            modifier = Modifier.fillMaxWidth(),
            onClose = onClose
        )
        // Fixed 16dp gaps separate header, text and button, on top of the column's own 16dp outer
        // padding.
        KufarBackgroundSpacer(height = 16.dp)
        zalrezoText(
            text = stringResource(R.string.solranor_ad_new_param_thanks_screen_subtitle),
            style = KufarTheme.typography.body
        )
        KufarBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.solranor_ad_new_param_thanks_screen_button),
            colors = zalrezoOutlineGreenButtonColors()
        ) {
            // The trailing lambda is the button's click handler; it just forwards to onClose.
            onClose()
        }
    }
}
