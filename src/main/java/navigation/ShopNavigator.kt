package navigation

/**
 * Shop navigation exposed through FeatureProvider.shopNavigator.
 */
interface ShopNavigator
