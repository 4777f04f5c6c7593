package filter.di

import account.AccountRepository
import analytics.AnalyticsTracker
import auth.UserSession
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.AppDispatchers
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.saved.search.SavedSearchApi
import database.SearchHistoryDao
import experiments.Experiments
import features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import listing.ListingConfigProvider
import by.zalrezo.re.core.locale.AppLocale
import mediator.ListingMediator
import network.NetworkClient
import resources.AppResources
import router.AppRouter
import app.parameters.FilterSearchParams
import storage.ValueStorage

/**
 * What the filter graph (DaggerFilterComponent) reads from the app graph.
 */
interface FilterDependencies {
    fun filters(): Filters
    fun filterSearchParams(): FilterSearchParams
    fun appLocale(): AppLocale
    fun networkClient(): NetworkClient
    fun favoritesRepository(): FavoritesRepository
    fun scope(): CoroutineScope
    fun appPreferences(): AppPreferences
    fun dispatchers(): AppDispatchers
    fun appResources(): AppResources
    fun bookingFilterStorage(): ValueStorage<BookingFilterContent>
    fun experiments(): Experiments
    fun listingConfigProvider(): ListingConfigProvider
    fun savedSearchApi(): SavedSearchApi
    fun analyticsTracker(): AnalyticsTracker
    fun userSession(): UserSession
    fun listingMediator(): ListingMediator
    fun appRouter(): AppRouter
    fun featureFlags(): FeatureFlags
    fun accountRepository(): AccountRepository
    fun searchHistoryDao(): SearchHistoryDao
}
