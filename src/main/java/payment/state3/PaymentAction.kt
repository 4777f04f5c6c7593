/*
 * Actions a payment confirmation view can send: go back, load data for a payment type, card and
 * price, or pay with a token card.
 */
package payment.state3

import by.zalrezo.vasapi.model.PaymentType
import mvi.ViewAction

sealed class PaymentAction : ViewAction() {
    data object OpenPreviousScreen : PaymentAction()

    data class LoadData(
        val paymentType: PaymentType,
        val cardId: String?,
        val price: String,
    ) : PaymentAction()

    data class PayWithTokenCard(
        val paymentType: PaymentType,
        val cardId: String?
    ) : PaymentAction()
}
