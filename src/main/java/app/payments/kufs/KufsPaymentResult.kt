/*
 * Results of the Kufs payment flow; PaymentError holds an optional code and flags for offering
 * retry or changing payment type.
 */
package app.payments.kufs

import mvi.BasePaymentResult

sealed class KufsPaymentResult : BasePaymentResult() {
    data object OpenPaymentsScreen : KufsPaymentResult()

    data object BuyKufs : KufsPaymentResult()

    data object PaymentSuccess : KufsPaymentResult()

    data class PaymentError(val code: String?, val retry: Boolean, val changePaymentType: Boolean) : KufsPaymentResult()
}
