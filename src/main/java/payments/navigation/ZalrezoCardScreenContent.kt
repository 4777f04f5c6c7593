/*
 * Renders PaymentZalrezoCardScreen and splits its PaymentEvent output across two callbacks:
 * onOpenPayments receives PaymentState.Payments, and onPaymentResult receives the error and
 * success states. Refilling the card bypasses both callbacks and starts an activity from an intent
 * that dependencies.mediator.cards creates. The lambda is remembered keyed on activity and
 * dependencies, so changing either one rebuilds it.
 */
package payments.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.ui.screen.kufarcard.compose.PaymentZalrezoCardScreen
import io.MediatorState as Dependencies
import app.payment.state2.PaymentEvent
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class ZalrezoCardScreenContent(
    private val paddingValues: PaddingValues,
    private val state: HistoryViewModelFactoryState,
    private val activity: BaseActivity,
    private val dependencies: Dependencies,
    private val onOpenPayments: (PaymentState) -> Unit,
    private val onPaymentResult: (PaymentState) -> Unit,
) {

    /**
     * The payment argument is not read; the screen gets its data from state.
     */
    @Composable
    operator fun invoke(payment: PaymentState.ZalrezoCardPayment) {
        PaymentZalrezoCardScreen(
            state,
            onEvent = remember(activity, dependencies) {
                { event: PaymentEvent ->
                    handleEvent(onOpenPayments, onPaymentResult, activity, dependencies, event)
                }
            },
            modifier = Modifier.padding(paddingValues),
        )
    }

    internal companion object {
        private fun handleEvent(
            onOpenPayments: (PaymentState) -> Unit,
            onPaymentResult: (PaymentState) -> Unit,
            activity: BaseActivity,
            dependencies: Dependencies,
            paymentEvent: PaymentEvent,
        ) {
            when (paymentEvent) {
                // ChangePayMethod is the only event routed to onOpenPayments.
                PaymentEvent.ChangePayMethod -> onOpenPayments(PaymentState.Payments)
                is PaymentEvent.PaymentError -> onPaymentResult(PaymentState.PaymentsError(code = paymentEvent.code, retry = paymentEvent.retry, changePaymentType = paymentEvent.changePaymentType))
                // Success is reported with false, as on the SMS operator screen.
                PaymentEvent.PaymentSuccess -> onPaymentResult(PaymentState.PaymentsSuccess(false))
                // Starts another activity, so no PaymentState is emitted for this event.
                PaymentEvent.RefillZalrezoCard -> activity.startActivity(dependencies.mediator.cards.createIntent(activity))
            }
        }
    }
}
