/*
 * Shows PaymentSmsScreen for the operator and provider carried by the SmsPayment state and handles
 * its effects. An info request launches WebViewActivity on a fixed URL, while errors and success
 * become PaymentState values for onEvent. The callback is remembered keyed on activity, so it is
 * recreated only if a different activity is passed.
 */
package payments.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.ui.screen.sms.compose.PaymentSmsScreen
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import payment.state2.PaymentEffect as SmsPaymentEffect
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class SmsScreenContent(
    private val paddingValues: PaddingValues,
    private val state: HistoryViewModelFactoryState,
    private val activity: BaseActivity,
    private val onEvent: (PaymentState) -> Unit,
) {

    @Composable
    operator fun invoke(screen: PaymentState.SmsPayment) {
        // operatorType and providerType come from the state that the operator screen builds in its
        // OpenSmsPayment mapping.
        PaymentSmsScreen(
            operatorType = screen.operatorType,
            providerType = screen.providerType,
            viewModelProviderState = state,
            modifier = Modifier.padding(paddingValues),
            onEvent = remember(activity) {
                { event: SmsPaymentEffect ->
                    handleEvent(activity, onEvent, event)
                }
            },
        )
    }

    private companion object {
        private fun handleEvent(
            activity: BaseActivity,
            onEvent: (PaymentState) -> Unit,
            paymentEvent: SmsPaymentEffect,
        ) {
            when (paymentEvent) {
                // Starts another activity with an intent from WebViewActivity.createIntent rather
                // than emitting a PaymentState.
                SmsPaymentEffect.OpenSmsInfoScreen -> activity.startActivity(
                    WebViewActivity.createIntent(
                        context = activity,
                        url = "https://www.marketplace.example/podrobnee_ob_usluge_podnyatiya_obyavlenij.htm",
                    ),
                )
                is SmsPaymentEffect.PaymentError -> onEvent(PaymentState.PaymentsError(code = paymentEvent.code, retry = paymentEvent.retry, changePaymentType = paymentEvent.changePaymentType))
                // Success is flagged true here, whereas the operator and card screens pass false.
                SmsPaymentEffect.PaymentSuccess -> onEvent(PaymentState.PaymentsSuccess(true))
            }
        }
    }
}
