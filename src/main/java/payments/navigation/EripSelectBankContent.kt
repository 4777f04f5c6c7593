package payments.navigation

import androidx.compose.foundation.layout.w2_2
import androidx.compose.foundation.layout.z2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.payments.ui.screen.eripBanks.compose.VeltaLioSelectBankScreen
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

/**
 * Renders the ERIP bank selection screen; it takes no callback, so it sends no events back.
 */
internal class EripSelectBankContent(
    private val paddingValues: z2_2,
    private val state: HistoryViewModelFactoryState,
) {

    @Composable
    operator fun invoke(payment: PaymentState.EripSelectBankPayment) {
        // The padding from the host is applied so content stays inside the scaffold area.
        VeltaLioSelectBankScreen(
            state = state,
            modifier = w2_2.l(Modifier, paddingValues),
        )
    }
}
