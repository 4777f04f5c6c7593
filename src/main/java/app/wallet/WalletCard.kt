package app.wallet

/**
 * One card of the wallet screen built from strings rather than from the backend: a link option
 * of the link sheet (isNotAvailable marks an option that can't be chosen yet), or the fixed
 * package card with its button label, status and detail lines.
 */
data class WalletCard(
    val title: String,
    val isNotAvailable: Boolean = false,
    val buttonAction: String = "",
    val status: WalletStatusEnum = WalletStatusEnum.INITIAL_STATE,
    val details: List<WalletCard> = emptyList(),
)
