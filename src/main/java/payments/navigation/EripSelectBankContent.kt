/*
 * Wraps VeltaLioSelectBankScreen as the content for the ERIP bank-selection state, passing the
 * shared view-model state and applying the outer padding.
 */
package payments.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.payments.ui.screen.eripBanks.compose.VeltaLioSelectBankScreen
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class EripSelectBankContent(
    private val paddingValues: PaddingValues,
    private val state: HistoryViewModelFactoryState,
) {

    @Composable
    operator fun invoke(payment: PaymentState.EripSelectBankPayment) {
        // No event callback is passed, so this content never emits a new PaymentState.
        VeltaLioSelectBankScreen(
            viewModelProviderState = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
}
