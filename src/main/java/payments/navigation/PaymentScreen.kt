package payments.navigation

import androidx.compose.runtime.Composable
import payment.state.PaymentState

/**
 * One screen of the payment flow: built with what it needs from the host, then drawn for the
 * back-stack entry S that PaymentNavigation's entry provider hands it.
 */
internal interface PaymentScreen<S : PaymentState> {
    @Composable
    operator fun invoke(screen: S)
}
