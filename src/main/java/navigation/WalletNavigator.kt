package navigation

/**
 * Wallet navigation exposed through FeatureProvider.walletNavigator.
 */
interface WalletNavigator
