package support

import navigation.ShopNavigator

/**
 * Served through FeatureProvider.shopNavigator; the interface declares no members.
 */
class SupportNavigatorImpl : ShopNavigator
