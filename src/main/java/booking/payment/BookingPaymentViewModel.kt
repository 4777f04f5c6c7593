/*
 * Holds the booking payment screen's state and fills it on the Init action from booking payment
 * data taken from paymentInfo.comesFrom. Missing data leaves an empty card list, a zero amount, no
 * payment due and an empty method list.
 */
package booking.payment

import app.payment2.PaymentInfo
import app.payment.state.BookingPaymentState
import app.payment.state.PaymentAction
import app.payment.state.PaymentNavigation
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.mediator.api.adinsertion.BookingPaymentData
import by.zalrezo.mediator.api.vas.getBookingPaymentData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import payments.widget.PaymentCardMapper

class BookingPaymentViewModel(
    private val paymentInfo: PaymentInfo,
    private val cardsFormatter: PaymentCardMapper,
) : BaseComposeViewModel<BookingPaymentState, PaymentAction, PaymentNavigation>() {

    override val mutableState: MutableStateFlow<BookingPaymentState> = MutableStateFlow(value = BookingPaymentState.DEFAULT)
    override val eventChannel: Channel<PaymentNavigation> = Channel()

    private fun loadPaymentState() {
        // Null when comesFrom is null; every field below then falls back to its default.
        val paymentCardResponse: BookingPaymentData? = paymentInfo.comesFrom?.let { it.getBookingPaymentData() }
        val amount = paymentCardResponse?.amount ?: 0

        mutableState.update {
            // Each card's brandIcon is recomputed from its brand, with an empty string used when
            // brand is null.
            it.copy(
                cardList = paymentCardResponse?.paymentCards?.map { card ->
                    card.copy(
                        brandIcon = cardsFormatter.getBrandId(card.brand?: "")
                    )
                } ?: emptyList(),
                amount = amount,
                isNeedPay = paymentCardResponse?.isNeedPay == true,
                ballBack = paymentCardResponse?.ballBack ?: 2,
                amountFormat = "%.2f".format(amount / 100.0) + " р.",
                paymentsMethod = paymentCardResponse?.paymentsMethod ?: emptyList()
            )
        }
    }

    override suspend fun processAction(action: PaymentAction) {
        when (action) {
            // Each call reloads the data and overwrites the earlier values.
            PaymentAction.Init -> loadPaymentState()
        }
    }
}
