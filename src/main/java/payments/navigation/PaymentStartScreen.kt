/*
 * Shows the error step of the payment flow for PaymentState.PaymentsError. For bookings it opens
 * the mediator's payment card confirmation with wallet refill on instead. That confirmation moves
 * to PaymentState.BookingPayment when completed, finishes the activity when cancelled, and opens
 * the help center page when closed. Otherwise it draws the error screen from the state's code and
 * flags, and maps its navigation events to the tariff page, the payments list or the previous
 * screen.
 */
package payments.navigation

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.network2.UrlConfig
import app.payments.ui.PaymentsErrorScreen as ErrorScreen
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import io.MediatorState as AppComponent
import navigation.event.NavigationEvent
import payment.state.PaymentState

internal class PaymentStartScreen(
    private val bookingType: BookingPaymentType?,
    private val appComponent: AppComponent,
    private val activity: BaseActivity,
    private val padding: PaddingValues,
    private val onBack: () -> Unit,
    private val onBookingPayment: (PaymentState) -> Unit,
    private val onPayments: (PaymentState) -> Unit,
    private val onPreviousScreen: () -> Unit
) : PaymentScreen<PaymentState.PaymentsError> {

    @Composable
    override fun invoke(screen: PaymentState.PaymentsError) {
        val paymentScreenState = screen

        // A non-null booking type skips the error UI entirely, so the state's code and flags are
        // unused on this path.
        if (bookingType != null) {
            appComponent.mediator.paymentCardNavigator.showConfirmation(
                isWalletReFill = true,
                onCompleted = { onBookingPayment(PaymentState.BookingPayment) },
                onCancelled = { activity.finish() },
                onClosed = { activity.startActivity(WebViewActivity.createIntent(activity, UrlConfig.helpCenterCategoryUrl, false)) }
            )
        } else {
            // The flags decide which actions are offered. For example, ConfirmationScreen sends
            // both as false once the payment has finished, leaving neither retry nor another
            // method.
            ErrorScreen(
                errorCode = paymentScreenState.code,
                canRetry = paymentScreenState.retry,
                canPayAnother = paymentScreenState.changePaymentType,
                onDialogDismiss = onBack,
                onEvent = {
                    when (it) {
                        // The tariff link is opened through the mediator's URL intent provider
                        // from a parsed Uri, not through WebViewActivity.
                        NavigationEvent.OpenFreeProTarifs -> {
                            activity.startActivity(
                                appComponent.mediator.urlIntentProvider.createIntent(
                                    activity, Uri.parse(UrlConfig.businessTariffUrl)
                                )
                            )
                        }
                        // Returns to the method list, the same state KufsScreen sends for
                        // OpenPaymentsScreen.
                        NavigationEvent.OpenPaymentsScreen -> onPayments(PaymentState.Payments)
                        NavigationEvent.OpenPreviousScreen -> onPreviousScreen()
                    }
                },
                modifier = Modifier.padding(padding)
            )
        }
    }

}
