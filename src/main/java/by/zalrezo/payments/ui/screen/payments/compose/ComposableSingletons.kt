/*
 * Holds Compose UI lambdas as fields of a single object, so each lambda is built once and the same
 * instance is handed out on every read. One lambda draws a themed heading for a lazy list item,
 * and two draw full-width 30dp bars with centered text on different background colors. The last
 * builds a fixed PaymentScreenState and renders PaymentWidgetContent with it, passing the two bar
 * lambdas into the widget's additional and bottom slots. The fields are read-only vals with no
 * shared mutable state. Every lambda reads theme or resource values, so each can run only inside a
 * composition that provides AppTheme.
 */
package by.zalrezo.payments.ui.screen.payments.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as DesignSystemText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.PaymentType
import app.payment2.ProductPayment
import app.payment.state3.PaymentScreenState
import promocode.PromoCode
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.toTextStyle

object ComposableSingletons {
    @JvmField
    val itemTitleLambda: @Composable LazyItemScope.() -> Unit = {
        themedText(
            text = stringResource(R.string.vas_advert_choose_payment),
            style = AppTheme.typography.heading,
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    /**
     * Passed by previewLambda as the widget's additionalContent slot.
     */
    @JvmField
    val additionalLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .zalrezoBackground(AppTheme.colors.background.primary),
            contentAlignment = Alignment.Center
        ) {
            // DesignSystemText and themedText are two import aliases for the same ZalrezoText
            // function. The text here is a literal rather than a string resource, so it is not
            // localized.
            DesignSystemText(text = "additional")
        }
    }

    /**
     * Matches additionalLambda except for the secondary surface background token and the label.
     * previewLambda passes it as bottomAdditionalContent.
     */
    @JvmField
    val bottomAdditionalLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .zalrezoBackground(AppTheme.colors.background.surface.secondary),
            contentAlignment = Alignment.Center
        ) {
            // Like the other bar, this text is a literal and not a string resource.
            DesignSystemText(text = "bottom additional")
        }
    }

    /**
     * Builds six ProductPayment entries, each with a different PaymentType. Only the CARD_TOKEN
     * entry has an icon drawable, and the others pass null. Only the CARD_TOKEN and CARD entries
     * set a discountPercent of "10", and the rest leave it empty. The second PromoCode passes
     * three arguments, so its fourth parameter takes its default, while the first sets it to true.
     * navigateTo and onAction are empty lambdas, so taps in the rendered widget trigger nothing.
     */
    @JvmField
    val previewLambda: @Composable () -> Unit = {
        val state = PaymentScreenState(
            payments = listOf(
                ProductPayment(
                    R.drawable.payments_ic_logo_visa_active,
                    "Кошелек",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.CARD_TOKEN,
                    discountPercent = "10",
                    productID = "asd",
                    cardId = ""
                ),
                ProductPayment(
                    null,
                    "Кошелек",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.WALLET,
                    discountPercent = "",
                    productID = "asd",
                    cardId = ""
                ),
                ProductPayment(
                    null,
                    "Банковская карта",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.CARD,
                    discountPercent = "10",
                    productID = "asd",
                    cardId = ""
                ),
                ProductPayment(
                    null,
                    "ЕРИП",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.ERIP,
                    discountPercent = "",
                    productID = "asd",
                    cardId = ""
                ),
                ProductPayment(
                    null,
                    "SMS",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.SMS,
                    discountPercent = "",
                    productID = "asd",
                    cardId = ""
                ),
                ProductPayment(
                    null,
                    "Карты рассрочки",
                    "58 куфов / 6.8 р.",
                    "58 куфов / 6.8 р.",
                    originalPrice = "",
                    paymentType = PaymentType.CARD_CHEREPAHA,
                    discountPercent = "",
                    productID = "asd",
                    cardId = ""
                )
            ),
            showDiscountMessage = true,
            comesFrom = ComesFrom.MyAds(),
            promocodes = listOf(
                PromoCode(
                    "kurwa", "40", "31.12", true
                ),
                PromoCode(
                    "bober", "10", "15.01"
                )
            )
        )
        PaymentWidgetContent(
            paymentScreenState = state,
            additionalContent = additionalLambda,
            bottomAdditionalContent = bottomAdditionalLambda, navigateTo = {}, onAction = {}
        )
    }
}
