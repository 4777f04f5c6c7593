/*
 * Renders the body of an error bottom sheet as a full-width column padded by 16 dp: a header that
 * takes the optional title and the close callback, the message in secondary text colour, and one
 * outline action button, with 16 dp gaps between them. Both callbacks are only passed on, so the
 * caller decides what closing and the action do.
 */
package by.zalrezo.daldador.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun ErrorBottomSheetDialogContent(
    title: String?,
    message: String,
    buttonTitle: String,
    onActionButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The title may be null and is handed to the header unchanged, so the header decides how a
        // missing title looks.
        bottomSheetHeader(title = title, onClose = { onCloseClick() })

        ZalrezoBackgroundSpacer(height = 16.dp)

        ZalrezoTextNew(
            text = message,
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.bodySmall,
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        ZalrezoButtonNewWithText(
            text = buttonTitle,
            colors = zalrezoOutlineAccentGreenButtonColors(),
            onClick = onActionButtonClick
        )
    }
}
