package by.zalrezo.vas.ui.wallet.compose.data

import app.wallet.WalletPack

/**
 * Actions of the wallet screen: load the wallet, or buy the chosen pack.
 */
sealed interface WalletAction {
    data object Load : WalletAction

    data class Buy(val pack: WalletPack) : WalletAction
}
