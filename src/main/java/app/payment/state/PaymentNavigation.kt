/*
 * Lists the payment screen's navigation results: card confirmation carries the payment type, an
 * optional card id and the price text, while the others open the cards or Erip screen, or close.
 */
package app.payment.state

import by.zalrezo.vasapi.model.PaymentType
import mvi.BasePaymentResult

sealed class PaymentNavigation : BasePaymentResult() {

    data class OpenCardConfirmationScreen(
        val paymentType: PaymentType,
        val cardId: String?,
        val price: String
    ) : PaymentNavigation()

    data object OpenCardsScreen : PaymentNavigation()

    data object CloseScreen : PaymentNavigation()

    data object OpenEripScreen : PaymentNavigation()
}
