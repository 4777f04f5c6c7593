package app.payments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.installment.PaymentCardAction
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

/**
 * Divider followed by a card whose taps send OpenInstallmentInfo; the card's content lambda is
 * empty.
 */
@Composable
fun PaymentCardsInstallmentInfo(
    onCardsAction: (PaymentCardAction) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        KufarSpacer(height = 16.dp)
        KufarMaxWidthDivider()
        KufarSpacer(height = 4.dp)
        // ignoreParentsPadding widens this card by 8 dp on each side past the parent's padding, so
        // with the 8 dp content padding its content still lines up with siblings.
        ZalrezoCard(
            modifier = Modifier.ignoreParentsPadding(horizontal = 8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            enabled = true,
            onClick = {
                onCardsAction.invoke(PaymentCardAction.InstallmentInfo)
            }
        ) {
        }
        KufarSpacer(height = 4.dp)
    }
}
