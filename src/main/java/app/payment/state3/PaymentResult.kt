/*
 * A payment outcome is either success or an error with a nullable code; both flags default to
 * false.
 */
package app.payment.state3

import mvi.BasePaymentResult

internal sealed class PaymentResult : BasePaymentResult() {
    data object PaymentSuccess : PaymentResult()

    data class PaymentError(
        val code: String?,
        val retry: Boolean = false,
        val changePaymentType: Boolean = false
    ) : PaymentResult()
}
