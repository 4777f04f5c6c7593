/*
 * Holds the booking payment screen's view state: saved cards, the amount and its display text,
 * payment methods and whether payment is needed. DEFAULT is the empty starting state.
 */
package app.payment.state

import by.zalrezo.mediator.api.adinsertion.PaymentCard
import mvi.ViewState

data class BookingPaymentState(
    val cardList: List<PaymentCard>,
    val amount: Int,
    val amountFormat: String,
    val ballBack: Int = 2,
    val paymentsMethod: List<String>,
    val isNeedPay: Boolean
) : ViewState() {
    companion object {
        val DEFAULT = BookingPaymentState(cardList = emptyList(), 0, "0 р.", paymentsMethod = emptyList(), isNeedPay = false)
    }
}
