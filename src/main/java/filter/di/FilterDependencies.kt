package filter.di

import analytics.AnalyticsTracker
import auth4.LoginHandler
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.saved.search.SavedSearchApi
import app.preferences.SharedPreferencesProvider
import kotlinx.coroutines.CoroutineScope
import listing.ListingConfigProvider
import app.device.LocaleSource
import app.mediator.FeatureProvider
import app.resources.StringProvider
import app.parameters.FilterSearchParams
import app.storage4.MutableValueHolder

/**
 * What the filter graph (DaggerFilterComponent) reads from the app graph.
 */
interface FilterDependencies {
    fun filters(): Filters
    fun filterSearchParams(): FilterSearchParams
    fun appLocale(): LocaleSource
    fun favoritesRepository(): FavoritesRepository
    fun scope(): CoroutineScope
    fun appPreferences(): AppPreferences
    fun dispatcherProvider(): DispatcherProvider
    fun stringProvider(): StringProvider
    fun bookingFilterStorage(): MutableValueHolder<BookingFilterContent>
    fun listingConfigProvider(): ListingConfigProvider
    fun savedSearchApi(): SavedSearchApi
    fun analyticsTracker(): AnalyticsTracker
    fun loginHandler(): LoginHandler
    fun featureProvider(): FeatureProvider
    fun sharedPreferencesProvider(): SharedPreferencesProvider
}
