/*
 * Possible outcomes of a payment attempt: success, go back, an error with an optional code and
 * retry or change-type flags, or a confirmation page at a redirect URL.
 */
package payment.state3

import mvi.BasePaymentResult

sealed class PaymentResultAction : BasePaymentResult() {
    data object PaymentSuccess : PaymentResultAction()
    data object OpenPreviousScreen : PaymentResultAction()
    data class PaymentError(
        val code: String?,
        val retry: Boolean,
        val changePaymentType: Boolean,
    ) : PaymentResultAction()

    data class Open3DSecConfirmation(val redirectUrl: String) : PaymentResultAction()
}
