/*
 * Renders the payment method list for PaymentState.Payments, the state that the error and wallet
 * steps send the flow back to when another method is wanted. Navigation is left wholly to the
 * caller: every state the list picks goes straight to onState.
 */
package payments.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import by.zalrezo.payments.ui.screen.payments.compose.PaymentsScreen as paymentsScreen
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class PaymentsScreen(
    private val padding: PaddingValues,
    private val historyState: HistoryViewModelFactoryState,
    private val topContent: @Composable () -> Unit,
    private val bottomContent: @Composable () -> Unit,
    private val onState: (PaymentState) -> Unit
) : PaymentScreen<PaymentState.Payments> {
    @Composable
    override fun invoke(screen: PaymentState.Payments) {
        // Caller-supplied composables fill the top and bottom slots, and the "PaymentScreen" test
        // tag lets UI tests locate this screen.
        paymentsScreen(
            viewModelProviderState = historyState,
            additionalContent = topContent,
            bottomAdditionalContent = bottomContent,
            onNavigate = onState,
            modifier = Modifier
                .padding(padding)
                .testTag("PaymentScreen")
        )
    }
}
