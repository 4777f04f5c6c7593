/*
 * Renders the card payment step for PaymentState.CardsPayment and turns each PaymentResult from
 * PaymentCardsScreen into the flow's next step. All events but one are reported back through
 * onState as a new PaymentState, so the caller owns movement between steps. Only the installment
 * info event acts directly, opening a web page from this activity without changing state. The two
 * installment flags from the incoming state go straight through to the cards UI.
 */
package payments.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.installment.PaymentResult
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.ui.screen.cards.compose.PaymentCardsScreen
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.vasapi.model.PaymentType
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class CardsScreen(
    private val padding: PaddingValues,
    private val historyState: HistoryViewModelFactoryState,
    private val activity: BaseActivity,
    private val onState: (PaymentState) -> Unit
) : PaymentScreen<PaymentState.CardsPayment> {
    @Composable
    override fun invoke(screen: PaymentState.CardsPayment) {
        val paymentCardsScreenState = screen

        PaymentCardsScreen(
            viewModelProviderState = historyState,
            isInstallmentCard = paymentCardsScreenState.isInstallmentCard,
            isInstallmentNewScreen = paymentCardsScreenState.isInstallmentNewScreen,
            onEvent = {
                when (it) {
                    is PaymentResult.ShowBookingConfirmationPayment -> {
                        // A booking confirmation moves the flow to ConfirmationScreen. The type is
                        // fixed to CARD, and the event's card id and formatted amount become
                        // cardId and price.
                        onState(
                            PaymentState.PaymentsConfirmation(
                                paymentType = PaymentType.CARD,
                                cardId = it.cardId,
                                price = it.amountFormat
                            )
                        )
                    }
                    // Handled here with no state change. The article opens in WebViewActivity on
                    // top of this screen, using the two-argument createIntent, unlike the other
                    // web view launches.
                    PaymentResult.OpenInstallmentInfo -> {
                        activity.startActivity(
                            WebViewActivity.createIntent(
                                activity,
                                "https://support.marketplace.example/hc/ru/articles/4408543563281?utm_source=android&utm_medium=safetoken&utm_campaign=bump"
                            )
                        )
                    }
                    is PaymentResult.OpenInstallmentsCards -> {
                        // Re-enters this same screen type with the event's installment flags, so
                        // the caller composes CardsScreen again with different content.
                        onState(
                            PaymentState.CardsPayment(
                                isInstallmentCard = it.isInstallmentCard,
                                isInstallmentNewScreen = it.isInstallmentNewScreen
                            )
                        )
                    }
                    is PaymentResult.PaymentError -> {
                        // The error code and both flags are copied unchanged, and the flags decide
                        // whether the error screen offers retry or another payment type.
                        onState(
                            PaymentState.PaymentsError(
                                code = it.code,
                                retry = it.retry,
                                changePaymentType = it.changePaymentType
                            )
                        )
                    }
                    PaymentResult.PaymentSuccess -> {
                        // A successful card payment always reports smsPayment = false to the
                        // success screen.
                        onState(
                            PaymentState.PaymentsSuccess(smsPayment = false)
                        )
                    }
                }
            },
            modifier = Modifier.padding(padding)
        )
    }
}
