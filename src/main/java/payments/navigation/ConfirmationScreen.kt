/*
 * Renders the confirmation step for PaymentState.PaymentsConfirmation, feeding the payment type,
 * card id and price from that state into the confirmation UI. Each PaymentConfirmationEvent either
 * opens a URL in WebViewActivity, moves the flow to the error or success state through onState, or
 * leaves through onBack. Only the URL event keeps the flow on this step.
 */
package payments.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.ui.screen.confirmation.compose.PaymentConfirmationScreen as paymentConfirmationScreen
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import confirmation.PaymentConfirmationEvent as ConfirmationResult
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class ConfirmationScreen(
    private val historyState: HistoryViewModelFactoryState,
    private val activity: BaseActivity,
    private val padding: PaddingValues,
    private val onState: (PaymentState) -> Unit,
    private val onBack: () -> Unit
) : PaymentScreen<PaymentState.PaymentsConfirmation> {
    @Composable
    override fun invoke(screen: PaymentState.PaymentsConfirmation) {
        val confirmationInfo = screen

        // For card payments these values are the ones CardsScreen puts into PaymentsConfirmation
        // from its booking confirmation event.
        paymentConfirmationScreen(
            viewModelProviderState = historyState,
            paymentType = confirmationInfo.paymentType,
            cardId = confirmationInfo.cardId,
            price = confirmationInfo.price,
            onEvent = {
                when (it) {
                    is ConfirmationResult.OpenUrl -> {
                        // No state change follows, so when the web view activity returns, this
                        // confirmation step is still the current one.
                        activity.startActivity(
                            WebViewActivity.createIntent(activity, it.url, false)
                        )
                    }
                    is ConfirmationResult.ShowError -> {
                        // A finished payment offers neither retry nor another payment type on
                        // ErrorScreen; otherwise both are offered.
                        onState(
                            PaymentState.PaymentsError(
                                code = it.code,
                                retry = !it.finishPayment,
                                changePaymentType = !it.finishPayment
                            )
                        )
                    }
                    // As in the card flow, a finished confirmation reports smsPayment = false.
                    ConfirmationResult.PaymentFinished -> {
                        onState(
                            PaymentState.PaymentsSuccess(smsPayment = false)
                        )
                    }
                    // Close sets no new state, and the caller's onBack decides where the flow
                    // goes.
                    ConfirmationResult.Close -> onBack()
                }
            },
            modifier = Modifier.padding(padding)
        )
    }

}
