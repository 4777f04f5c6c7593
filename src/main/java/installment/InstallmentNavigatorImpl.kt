package installment

import navigation.WalletNavigator

/**
 * Served through FeatureProvider.walletNavigator; the interface declares no members.
 */
class InstallmentNavigatorImpl : WalletNavigator
