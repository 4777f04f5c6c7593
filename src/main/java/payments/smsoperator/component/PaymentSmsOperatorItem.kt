/*
 * Renders one SMS operator as a card, with its logo and minimum price on one row and then up to
 * two full-width payment buttons chosen by the provider types the operator carries. Each button
 * passes a PaymentAction tagged with the operator type to the caller's onAction. The item keeps no
 * state and leaves all handling to the caller.
 */
package payments.smsoperator.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.state4.PaymentAction
import app.payment2.PaymentSmsOperator
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineGreenButtonColors
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun PaymentSmsOperatorItem(
    operator: PaymentSmsOperator,
    modifier: Modifier = Modifier,
    onAction: (PaymentAction) -> Unit,
) {
    // The card is built with enabled = false and an empty onClick, so taps on the card body do
    // nothing and only the buttons below respond.
    KufarCardColumn(
        modifier = modifier
            .fillMaxWidth(),
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        shape = ZalrezoTheme.shapes.card,
        horizontalAlignment = Alignment.CenterHorizontally,
        enabled = false,
        onClick = {},
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 72 by 40 dp box keeps every logo the same size whatever its drawable.
            // SpaceBetween puts the logo at the left edge and the price text at the right.
            ZalrezoResourceImage(
                modifier = Modifier.size(width = 72.dp, height = 40.dp),
                resId = operator.operatorType.getOperatorIcon(),
            )
            zalrezoText(
                text = operator.minPrice,
                textStyle = ZalrezoTheme.typography.caption,
            )
        }
        // The two checks are independent. An operator with both IPAY and BAMBOO shows both
        // buttons, and one with neither shows only the logo row. Each 8 dp spacer appears only
        // together with its button.
        if (operator.providerType.contains(ProviderType.IPAY)) {
            ZalrezoBackgroundSpacer(height = 8.dp)
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onAction(PaymentAction.PrePayment(operator.operatorType)) },
                text = stringResource(R.string.vas_prepayment),
                colors = zalrezoOutlineGreenButtonColors(),
            )
        }
        // This button sends FactPayment, where the IPAY button sends PrePayment, and both carry
        // the same operatorType.
        if (operator.providerType.contains(ProviderType.BAMBOO)) {
            ZalrezoBackgroundSpacer(height = 8.dp)
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onAction(PaymentAction.FactPayment(operator.operatorType)) },
                text = stringResource(R.string.vas_payment_upon_delivery),
                colors = zalrezoOutlineGreenButtonColors(),
            )
        }
    }
}

@DrawableRes
private fun OperatorType.getOperatorIcon(): Int {
    // The when has no else branch, so it must cover every OperatorType value, and a new value will
    // not compile until it is mapped to a drawable here.
    return when (this) {
        OperatorType.MTS -> R.drawable.payments_ic_operator_mts
        OperatorType.LIFE -> R.drawable.payments_ic_operator_life
        OperatorType.A1 -> R.drawable.payments_ic_operator_a1
    }
}
