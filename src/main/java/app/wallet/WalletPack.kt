/*
 * One wallet pack; numbers default to Int.MIN_VALUE and strings to empty.
 */
package app.wallet

data class WalletPack(
    val amount: Int = Int.MIN_VALUE,
    val bonusAmount: Int = Int.MIN_VALUE,
    val price: String = "",
    val productID: String = "",
    val subType: String = "",
)
