/*
 * Renders the wallet screen inside a scaffold topped by the shared toolbar. It shows one of three
 * bodies picked from the state: an error view, a progress view, or the pack content, which
 * forwards actions to the caller. Each body is given the scaffold padding.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import designsystem.widgets.loader.ZalrezoProgressScreen
import scaffold.ZalrezoScaffold as zalrezoScaffold
import vas.wallet.component.WalletScreenContent
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.compose.data.WalletState

@Composable
internal fun WalletScreen(
    walletState: WalletState,
    onAction: (WalletAction) -> Unit,
) = zalrezoScaffold(
    topBar = WalletComposableSingletons.addToWalletButtonContent
) { padding ->

    val error = walletState.error
    // Order matters: an error wins even while loading, and content shows only when neither
    // applies.
    when {
        // Retry only reports WalletAction.Load to the caller; reloading is left to whoever
        // handles it.
        error != null
        -> ZalrezoErrorScreenContent(
            error = error,
            retry = { onAction.invoke(WalletAction.Load) },
            modifier = Modifier.padding(padding),
        )

        walletState.isLoading
        -> ZalrezoProgressScreen(modifier = Modifier.padding(padding))

        else
        -> WalletScreenContent(
            walletState = walletState,
            modifier = Modifier.padding(padding),
            onAction = onAction
        )
    }

}
