/*
 * Renders the success step of the payment flow for PaymentState.PaymentsSuccess. When a booking
 * payment type is given, it draws no UI of its own and opens the mediator's payment card
 * confirmation. Completing that confirmation opens the host balance page in WebViewActivity and
 * finishes the current activity. Without a booking type it draws PaymentsSuccessScreen and
 * forwards tab and upsale product clicks to the caller's callbacks.
 */
package payments.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.Tab
import app.network2.ApiUrls
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.vas.VasType
import io.MediatorState as AppComponent
import payment.state.PaymentState
import payments.success.compose2.PaymentsSuccessScreen
import viewmodel.HistoryViewModelFactoryState

internal class BalanceScreen(
    private val bookingType: BookingPaymentType?,
    private val appComponent: AppComponent,
    private val activity: BaseActivity,
    private val padding: PaddingValues,
    private val historyState: HistoryViewModelFactoryState,
    private val isPromoVisible: Boolean,
    private val onTabClick: (Tab) -> Unit,
    private val onProductClick: (String, VasType) -> Unit
) : PaymentScreen<PaymentState.PaymentsSuccess> {
    @Composable
    override fun invoke(screen: PaymentState.PaymentsSuccess) {
        val successState = screen

        // A non-null booking type takes this branch, so PaymentsSuccessScreen is never composed
        // for bookings and the state's smsPayment flag goes unread.
        if (bookingType != null) {
            // Wallet refill is off here. Completion swaps this activity for the balance web page,
            // cancelling only finishes the activity, and closing does nothing.
            appComponent.mediator.paymentCardNavigator.showConfirmation(
                isWalletReFill = false,
                onCompleted = {
                    activity.startActivity(
                        WebViewActivity.createIntent(
                            activity,
                            "${ApiUrls.travelUrl}/host/balance",
                            false
                        )
                    )
                    activity.finish()
                },
                onCancelled = { activity.finish() },
                onClosed = { }
            )
        } else {
            // onDialogDismiss may deliver a null tab, and only a non-null tab reaches onTabClick.
            PaymentsSuccessScreen(
                viewModelProviderState = historyState,
                smsPayment = successState.smsPayment,
                shouldShowUpSale = isPromoVisible,
                onDialogDismiss = { tab -> tab?.let(onTabClick) },
                onUpSaleActionClick = onProductClick,
                modifier = Modifier.padding(padding)
            )
        }
    }
}
