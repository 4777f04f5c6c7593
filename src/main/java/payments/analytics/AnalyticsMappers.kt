/*
 * Maps payment types and promo codes into the names and objects used by analytics events.
 */
package payments.analytics

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.vasapi.model.PaymentType
import promocode.PromoCode

fun PaymentType.toAnalyticsPaymentName(): String {
    // No else branch, so every PaymentType needs a case here; a new constant stops compilation
    // until it is mapped.
    return when (this) {
        PaymentType.CARD -> "card"
        PaymentType.WALLET -> "wallet"
        PaymentType.ERIP -> "erip"
        // These four installment card types all report one name.
        PaymentType.CARD_HALVA,
        PaymentType.CARD_KARTAFUN,
        PaymentType.CARD_KARTAPOKUPOK,
        PaymentType.CARD_CHEREPAHA -> "installment_card"

        PaymentType.SMS -> "sms"
        PaymentType.CARD_TOKEN,
        PaymentType.CARD_TOKEN_INSTALLMENT -> "saved_card"

        PaymentType.CARD_TOKEN_ZALREZO -> "zalrezo_card"
    }
}

fun PromoCode.toAnalyticsPromocode(): RudderObject.AnalyticsPromocode = RudderObject.AnalyticsPromocode(
    promocodeName = code,
    discount = discount
)
