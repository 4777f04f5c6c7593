/*
 * Renders the wallet payment step for PaymentState.WalletPayment through PaymentKufsScreen and
 * routes its KufsPaymentResult events. Payment outcomes, error or success, go to onResult, while a
 * request for another payment method goes to onPayments, so the caller can treat the two paths
 * differently. BuyKufs leaves the flow state unchanged and starts the wallet activity that the
 * mediator's vas navigator returns.
 */
package payments.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payments.kufs.KufsPaymentResult
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.ui.screen.kufs.compose.PaymentKufsScreen
import io.MediatorState as AppComponent
import payment.state.PaymentState
import viewmodel.HistoryViewModelFactoryState

internal class KufsScreen(
    private val padding: PaddingValues,
    private val historyState: HistoryViewModelFactoryState,
    private val isBooking: Boolean,
    private val activity: BaseActivity,
    private val appComponent: AppComponent,
    private val onPayments: (PaymentState) -> Unit,
    private val onResult: (PaymentState) -> Unit
) : PaymentScreen<PaymentState.WalletPayment> {
    @Composable
    override fun invoke(screen: PaymentState.WalletPayment) {
        // multiSelect is on only for bookings. The WalletPayment argument is not read.
        PaymentKufsScreen(
            viewModelProviderState = historyState,
            multiSelect = isBooking,
            onEvent = {
                when (it) {
                    is KufsPaymentResult.PaymentError -> {
                        // The code and both flags pass through unchanged, so the error screen
                        // offers the same retry and change-type choices the wallet UI reported.
                        onResult(
                            PaymentState.PaymentsError(
                                code = it.code,
                                retry = it.retry,
                                changePaymentType = it.changePaymentType
                            )
                        )
                    }

                    KufsPaymentResult.OpenPaymentsScreen -> {
                        onPayments(PaymentState.Payments)
                    }
                    KufsPaymentResult.PaymentSuccess -> {
                        onResult(
                            PaymentState.PaymentsSuccess(smsPayment = false)
                        )
                    }
                    // The wallet activity starts on top of this screen; the true flag is passed to
                    // the navigator as it stands.
                    KufsPaymentResult.BuyKufs ->
                        activity.startActivity(
                            appComponent.mediator.vasNavigator.wallet(activity, true)
                        )
                }
            },
            modifier = Modifier.padding(padding)
        )
    }
}
