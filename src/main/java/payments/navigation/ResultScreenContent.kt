/*
 * Shows BookingPaymentScreen with the shared state and dependencies, and turns each
 * PaymentNavigation it emits into one of two outcomes: the activity finishes, or a new
 * PaymentState goes to onEvent. The callback is remembered keyed on activity, so it is rebuilt
 * only when a different activity is supplied.
 */
package payments.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import booking.payment.BookingPaymentScreen
import app.payment.state.PaymentNavigation
import by.zalrezo.core.android.activity.BaseActivity
import io.MediatorState as Dependencies
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class ResultScreenContent(
    private val state: HistoryViewModelFactoryState,
    private val dependencies: Dependencies,
    private val activity: BaseActivity,
    private val onEvent: (PaymentState) -> Unit,
) {

    @Composable
    operator fun invoke(payment: PaymentState.BookingPayment) {
        BookingPaymentScreen(
            state,
            dependencies,
            onEvent = remember(activity) {
                { event: PaymentNavigation -> handleEvent(activity, onEvent, event) }
            },
        )
    }

    internal companion object {
        private fun handleEvent(
            activity: BaseActivity,
            onEvent: (PaymentState) -> Unit,
            paymentEvent: PaymentNavigation,
        ) {
            // The confirmation branch copies cardId, paymentType and price from the event
            // unchanged, and the ERIP branch emits the EripPayment object.
            when (paymentEvent) {
                // CloseScreen ends the whole activity instead of emitting a state.
                PaymentNavigation.CloseScreen -> activity.finish()
                // The card payment state is created with CardsPayment's default arguments.
                PaymentNavigation.OpenCardsScreen -> onEvent(PaymentState.CardsPayment())

                is PaymentNavigation.OpenCardConfirmationScreen -> onEvent(
                    PaymentState.PaymentsConfirmation(
                        cardId = paymentEvent.cardId,
                        paymentType = paymentEvent.paymentType,
                        price = paymentEvent.price,
                    ),
                )
                PaymentNavigation.OpenEripScreen -> onEvent(PaymentState.EripPayment)
            }
        }
    }
}
