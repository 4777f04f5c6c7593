package confirmation

import by.zalrezo.vasapi.model.PaymentType
import mvi.ViewAction
import promocode.PromoCode

/**
 * Actions of the payment confirmation screen; cardId is null when no saved card is chosen.
 */
sealed class PaymentConfirmationAction : ViewAction() {
    data class PaymentMethodSelected(
        val promocode: PromoCode?,
        val paymentType: PaymentType,
        val cardId: String?,
    ) : PaymentConfirmationAction()

    data class PayWithToken(val paymentType: PaymentType, val cardId: String?) : PaymentConfirmationAction()

    data object Dismiss : PaymentConfirmationAction()
}
