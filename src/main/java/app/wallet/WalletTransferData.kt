/*
 * Pairs a wallet balance with the packs offered for it.
 */
package app.wallet

data class WalletTransferData(
    val balance: Int,
    val packs: List<WalletPack>
)
