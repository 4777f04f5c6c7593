/*
 * Renders PaymentSmsOperatorScreen with the shared state and padding, and translates each
 * PaymentEffect it emits into a PaymentState for onEvent. The lambda is remembered once with no
 * keys, and handleEvent does the mapping. It covers moves to SMS, card or wallet payment as well
 * as the error and success results.
 */
package payments.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.payments.ui.screen.smsoperator.compose.PaymentSmsOperatorScreen
import app.payment.state4.PaymentEffect
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class SmsOperatorScreenContent(
    private val paddingValues: PaddingValues,
    private val state: HistoryViewModelFactoryState,
    private val onEvent: (PaymentState) -> Unit,
) {

    @Composable
    operator fun invoke(payment: PaymentState.SmsOperatorPayment) {
        PaymentSmsOperatorScreen(
            state,
            modifier = Modifier.padding(paddingValues),
            onEvent = remember { { event: PaymentEffect -> handleEvent(onEvent, event) } },
        )
    }

    private companion object {
        private fun handleEvent(onEvent: (PaymentState) -> Unit, paymentEvent: PaymentEffect) {
            // OpenSmsPayment forwards operatorType and providerType, which the SMS screen later
            // reads from that state; PaymentError copies code, retry and changePaymentType.
            when (paymentEvent) {
                is PaymentEffect.OpenSmsPayment -> onEvent(
                    PaymentState.SmsPayment(
                        operatorType = paymentEvent.operatorType,
                        providerType = paymentEvent.providerType,
                    ),
                )
                is PaymentEffect.PaymentError -> onEvent(PaymentState.PaymentsError(code = paymentEvent.code, retry = paymentEvent.retry, changePaymentType = paymentEvent.changePaymentType))
                // Success is reported with false here, while the SMS screen reports true.
                PaymentEffect.PaymentSuccess -> onEvent(PaymentState.PaymentsSuccess(false))
                is PaymentEffect.OpenCardPayment -> onEvent(PaymentState.CardsPayment(paymentEvent.isInstallmentCard))
                PaymentEffect.OpenWalletPayment -> onEvent(PaymentState.WalletPayment)
            }
        }
    }
}
