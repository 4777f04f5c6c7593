package api

import analytics.AnalyticsTracker
import app.network2.CallFactoryProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesApiNew
import preferences.AppPreferencesCheck
import uuid.UuidCache

/**
 * The api part of what the favorite adverts graph (DaggerFavoriteAdvertsComponent) reads from the app graph.
 */
interface ApiDependencies {
    val analyticsTracker: AnalyticsTracker
    val appPreferencesCheck: AppPreferencesCheck
    val callFactoryProvider: CallFactoryProvider
    val dispatcherProvider: DispatcherProvider
    val favoritesApiNew: FavoritesApiNew
    val uuidCache: UuidCache
}
