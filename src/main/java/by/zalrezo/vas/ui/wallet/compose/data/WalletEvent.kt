package by.zalrezo.vas.ui.wallet.compose.data

/**
 * One-off navigation events of the wallet screen.
 */
sealed interface WalletEvent {
    /** A pack was chosen; the payment screens take over. */
    data object NavigateToPayments : WalletEvent
}
