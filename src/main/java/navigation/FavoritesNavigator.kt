package navigation

/**
 * Favorites navigation exposed through FeatureProvider.favoritesNavigator.
 */
interface FavoritesNavigator
