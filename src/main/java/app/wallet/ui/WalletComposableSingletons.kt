/*
 * Holds the wallet screen's composable lambdas as single shared values. One is a toolbar whose
 * back action goes to the hosting activity's back dispatcher. The other is a preview that feeds
 * WalletScreen three fixed packs and ignores every action.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.wallet.WalletPack
import by.zalrezo.vas.ui.wallet.compose.data.WalletState
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.resources.R
import scaffold.ToolbarNew as toolbarNew

object WalletComposableSingletons {
    /**
     * Assumes the Compose context is a BaseActivity; any other context makes the cast throw on
     * first composition.
     */
    @Suppress("FunctionName")
    internal val addToWalletButtonContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val activity = remember { mutableStateOf(context as BaseActivity) }
        toolbarNew(stringResource(R.string.vas_add_to_wallet)) {
            // Going through the dispatcher lets any enabled back callbacks handle the press before
            // the default behaviour.
            activity.value.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Suppress("FunctionName")
    internal val walletScreenPreviewContent: @Composable () -> Unit = {
        WalletScreen(
            walletState = WalletState(
                packs = listOf(
                    WalletPack(
                        amount = 500,
                        bonusAmount = 100,
                        price = "50"
                    ),
                    WalletPack(
                        amount = 100,
                        bonusAmount = 10,
                        price = "10"
                    ),
                    WalletPack(
                        amount = 50,
                        bonusAmount = 0,
                        price = "5"
                    ),
                )
            ),
            onAction = { action -> }
        )
    }
}
