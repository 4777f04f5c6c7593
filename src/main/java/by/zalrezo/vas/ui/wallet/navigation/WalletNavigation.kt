/*
 * Hosts a two-route Compose navigation graph for the wallet. The "wallet" route shows WalletScreen
 * with the given state and action callback, and the "payments" route renders the caller's
 * composable. Moving to payments is driven by the event flow rather than by the screen: each
 * NavigateToPayments event pushes "payments" onto the back stack. The route strings must match
 * across the start destination, the graph builder and navigateToPayments.
 */
package by.zalrezo.vas.ui.wallet.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.wallet.ui.WalletScreen
import by.zalrezo.compose.helpers.extensions.zalrezoObserveWithLifecycle as CollectWithLifecycle
import kotlinx.coroutines.flow.Flow
import navigation.animation.animatedComposable as zalrezoComposable
import by.zalrezo.vas.ui.wallet.compose.data.WalletState
import by.zalrezo.vas.ui.wallet.compose.data.WalletEvent
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction

@Composable
fun WalletNavigation(
    walletState: WalletState,
    paymentsWidgetContent: @Composable () -> Unit,
    onAction: (WalletAction) -> Unit,
    event: Flow<WalletEvent>,
) {
    // Remembering the controller keeps the same back stack across recompositions, so the event
    // handler and NavHost share one instance.
    val navController = rememberNavController()

    val onNavigateToPayments: () -> Unit = {
        navigateToPayments(
            navController = navController
        )
    }

    event.CollectWithLifecycle {
        when (it) {
            WalletEvent.NavigateToPayments -> onNavigateToPayments()
        }
    }

    NavHost(
        navController = navController,
        startDestination = "wallet",
    ) {
        buildNavGraph(
            walletState = walletState,
            onAction = onAction,
            paymentsWidgetContent = paymentsWidgetContent
        )
    }
}

private fun navigateToPayments(
    navController: NavHostController
) {
    // Each call pushes a new entry, so two NavigateToPayments events in a row stack "payments"
    // twice.
    navController.navigate("payments")
}

private fun NavGraphBuilder.buildNavGraph(
    walletState: WalletState,
    onAction: (WalletAction) -> Unit,
    paymentsWidgetContent: @Composable () -> Unit,
) {
    zalrezoComposable("wallet") {
        WalletScreen(
            walletState = walletState,
            onAction = onAction
        )
    }
    zalrezoComposable("payments") {
        paymentsWidgetContent()
    }
}
