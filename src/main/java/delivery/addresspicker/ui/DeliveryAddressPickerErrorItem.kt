/*
 * Draws a full-width error state as a single column: a picture, an emphasized title, a centered
 * message, and a large retry button near the bottom. The caller supplies the modifier that sizes
 * the column and the callback fired by the button. Two weighted spacers share any leftover height
 * equally, so the picture and texts sit in the middle and the button is pushed down.
 */
package delivery.addresspicker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized

@Composable
fun DeliveryAddressPickerErrorItem(
    modifier: Modifier,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Upper flexible gap; with the spacer above the button, it splits free height so the text
        // block stays centered.
        ZalrezoSpacer(Modifier.weight(1f))

        ZalrezoResourceImage(R.drawable.ic_cat_not_found)

        zalrezoText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.error_title),
            style = ZalrezoTheme.typography.title.emphasized(),
            color = ZalrezoTheme.colors.text.neutral.primary
        )

        // Fixed 16dp gap between the title and the message.
        ZalrezoBackgroundSpacer(height = 16.dp)

        zalrezoText(
            text = stringResource(R.string.error_results_not_loaded),
            style = ZalrezoTheme.typography.body,
            color = ZalrezoTheme.colors.text.neutral.primary,
            textAlign = TextAlign.Center
        )

        // Lower flexible gap, matched in weight to the upper one.
        ZalrezoSpacer(Modifier.weight(1f))

        // Keeps at least 16dp above the button when the weighted spacers get no height.
        ZalrezoBackgroundSpacer(height = 16.dp)

        // Text fills the width minus 16dp on each side, and a tap calls onRetryClick directly.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.error_results_not_loaded_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onRetryClick,
            size = ButtonSize.Large
        )

        // Bottom margin below the button.
        ZalrezoBackgroundSpacer(height = 16.dp)
    }
}
