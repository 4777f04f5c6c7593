/*
 * Shows the Zalrezo card's formatted remainder as red medium body text; when the remainder is null
 * nothing is emitted, so the composable takes no space.
 */
package by.zalrezo.payments.ui.screen.kufarcard.compose

import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.payment.state2.PaymentZalrezoCardState
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.medium

@Composable
internal fun ExpandedBalanceContent(
    state: PaymentZalrezoCardState
) {
    state.zalrezoCardData.formattedRemainder?.also {
        ZalrezoText(
            text = it,
            color = KufarTheme.colors.text.accent.red.base,
            style = KufarTheme.typography.body.medium(),
        )
    }
}
