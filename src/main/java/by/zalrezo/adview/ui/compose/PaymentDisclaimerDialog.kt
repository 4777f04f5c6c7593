/*
 * Shows a payment disclaimer as a rounded surface card with a header, scrollable text and a close
 * button. Both the header's close control and the bottom button call onCloseClick, so the caller
 * alone decides how the dialog is dismissed, and nothing here keeps state.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

@Composable
fun PaymentDisclaimerDialogScreen(
    onCloseClick: () -> Unit,
) {
    val dialogShape = KufarTheme.shapes.large
    val dialogColor = KufarTheme.colors.background.surface.primary

    // Clipping comes before the background so that both the content and its fill stay inside the
    // large theme shape; padding comes last, so it sits inside the painted area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clip(dialogShape.shape)
            .zalrezoBackground(dialogColor, dialogShape)
            .padding(16.dp)
    ) {
        // The header gets an empty title, so it serves only as the close control.
        bottomSheetHeader(title = "", onClose = { onCloseClick() })
        KufarBackgroundSpacer(height = 8.dp)
        // The scroll state is remembered, so the reading position survives recomposition.
        zalrezoText(
            text = stringResource(R.string.adview_payment_discalimer_text),
            modifier = Modifier.verticalScroll(rememberScrollState())
        )
        KufarBackgroundSpacer(height = 16.dp)
        // This button reuses onCloseClick directly, matching the header's close action.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.adview_prepayment_offer_close),
            onClick = onCloseClick,
            colors = zalrezoOutlineAccentGreenButtonColors()
        )
    }
}
