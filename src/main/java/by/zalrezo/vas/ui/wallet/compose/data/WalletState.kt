package by.zalrezo.vas.ui.wallet.compose.data

import app.wallet.WalletPack
import by.zalrezo.core.network.exceptions.ZalrezoBackendException

/**
 * Wallet screen state; the defaults mean nothing loaded yet: zero balance, no packs, no selection.
 */
data class WalletState(
    val isLoading: Boolean = false,
    val error: ZalrezoBackendException? = null,
    val balance: Int = 0,
    val packs: List<WalletPack> = emptyList(),
    val selectedPack: WalletPack? = null,
)
