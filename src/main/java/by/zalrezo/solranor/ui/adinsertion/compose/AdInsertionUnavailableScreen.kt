/*
 * Shows a stateless, full-width panel padded 16dp on every side: a header with a title and close
 * control, a body paragraph and a single button, separated by 16dp spacers. Both callbacks are
 * passed on unchanged, so the caller decides what closing and the button press do.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun AdInsertionUnavailableScreen(
    onSupportButtonClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
        // The header receives onClose directly, so tapping its close control runs the caller's
        // callback with no handling here.
        bottomSheetHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.solranor_insertion_unavailable_screen_title),
            onClose = onClose,
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        zalrezoText(
            text = stringResource(R.string.solranor_insertion_unavailable_screen_body),
            style = ZalrezoTheme.typography.body,
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(R.string.solranor_insertion_unavailable_screen_button),
            onClick = { onSupportButtonClick() },
        )
    }
}
