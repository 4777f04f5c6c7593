/*
 * Payment outcomes: change method, success, refill card, or an error carrying an optional code
 * plus retry and change-type flags.
 */
package app.payment.state2

import mvi.BasePaymentResult

sealed class PaymentEvent : BasePaymentResult() {
    data object ChangePayMethod : PaymentEvent()
    data object PaymentSuccess : PaymentEvent()
    data object RefillZalrezoCard : PaymentEvent()
    data class PaymentError(val code: String?, val retry: Boolean, val changePaymentType: Boolean) : PaymentEvent()
}
