/*
 * Shows an order number in a card with a labelled header row, a divider, and an action row for
 * copying it. Tapping the action row passes the context, the order number, a confirmation string
 * resource and the header title to ToastHelper.showToast. The row ignores taps while the order
 * number is empty.
 */
package erip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import app.util.ToastHelper
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import app.icons.basic.Copy
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import app.icons.basic.Copy

@Composable
fun VeltaLioOrderNumberView(orderNumber: String) {
    // Read here during composition because the click lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    KufarCardColumn(Modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        elevation = 0.dp,
        shape = KufarTheme.shapes.card,
        contentPadding = PaddingValues(0.dp)
    ) {
        // Resolved once so the header label and the value passed to ToastHelper are the same
        // localized string; stringResource could not be called inside the click lambda.
        val orderNumberTitle = stringResource(R.string.vas_order_number)
        Row(Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoText(text = orderNumberTitle,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.subtitle.bold()
            )
            ZalrezoText(
                text = orderNumber,
                style = KufarTheme.typography.subtitle.bold()
            )
        }
        ZalrezoMaxWidthDivider(height = 1.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = orderNumber.isNotEmpty()) {
                    ToastHelper.showToast(
                        context,
                        orderNumber,
                        by.zalrezo.resources.R.string.vas_order_number_copied,
                        orderNumberTitle
                    )
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon tint and the label colour use the same green accent, so the row reads as a
            // single action.
            ZalrezoImage(
                IconHolderB.Copy,
                modifier = Modifier.size(20.dp),
                tint = KufarTheme.colors.icon.accent.green.base
            )
            ZalrezoBackgroundSpacer(8.dp)
            ZalrezoText(
                text = stringResource(R.string.vas_copy_order_number),
                color = KufarTheme.colors.text.accent.green.base,
                style = KufarTheme.typography.subtitle.bold()
            )
        }
    }
}
