/*
 * Renders VeltaLioScreen with the shared view-model state and the outer padding. Each
 * VeltaLioEffect it emits becomes a PaymentState that is passed to the caller's onEvent. The event
 * lambda is built once with remember and routes through the companion's handleEvent, so the screen
 * receives the same callback object on each recomposition.
 */
package payments.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.payments.ui.screen.erip.compose.VeltaLioScreen
import veltalio.VeltaLioEffect
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class EripScreenContent(
    private val paddingValues: PaddingValues,
    private val state: HistoryViewModelFactoryState,
    private val onEvent: (PaymentState) -> Unit,
) {

    @Composable
    operator fun invoke(payment: PaymentState.EripPayment) {
        VeltaLioScreen(
            state,
            onEvent = remember { { event: VeltaLioEffect -> handleEvent(onEvent, event) } },
            modifier = Modifier.padding(paddingValues),
        )
    }

    private companion object {
        /**
         * Maps OpenEripBanks to the bank-selection state, and maps PaymentError to PaymentsError,
         * copying its code, retry and changePaymentType unchanged.
         */
        private fun handleEvent(onEvent: (PaymentState) -> Unit, paymentEvent: VeltaLioEffect) {
            when (paymentEvent) {
                VeltaLioEffect.OpenEripBanks -> onEvent(PaymentState.EripSelectBankPayment)
                is VeltaLioEffect.PaymentError -> onEvent(PaymentState.PaymentsError(code = paymentEvent.code, retry = paymentEvent.retry, changePaymentType = paymentEvent.changePaymentType))
            }
        }
    }
}
