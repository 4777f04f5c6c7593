/*
 * Lists the provision methods the filter graph reads from outside. They cover filter state and
 * search parameters, preferences and storage, repositories and remote APIs, analytics and logging,
 * and app-level helpers such as locale, strings, dispatchers and a coroutine scope. An
 * implementing component supplies each one through a plain getter, and the graph binds each by its
 * return type.
 */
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
import analytics.firebase.AnalyticsLogger
import app.analytics12.EventTracker
import app.core.ApplicationProvider
import app.preferences2.PreferencesStore
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.SearchRepository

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
    /**
     * The method name plays no part in the binding. Anything in the filter graph that asks for
     * MutableValueHolder<BookingFilterContent> receives this holder.
     */
    fun bookingFilterStorage(): MutableValueHolder<BookingFilterContent>
    fun listingConfigProvider(): ListingConfigProvider
    fun savedSearchApi(): SavedSearchApi
    fun analyticsTracker(): AnalyticsTracker
    fun loginHandler(): LoginHandler
    fun featureProvider(): FeatureProvider
    fun sharedPreferencesProvider(): SharedPreferencesProvider
    /**
     * This exposes the concrete DefaultSearchRepository type. A request for the SearchRepository
     * interface is served by routedSearchRepository instead.
     */
    fun searchRepository(): DefaultSearchRepository

    /**
     * The search repository that sends booking queries to the booking backend and all others to
     * the default one (the adverts count reads it).
     */
    fun routedSearchRepository(): SearchRepository
    /**
     * SearchParamsBuilder is imported under the alias FilterQueryComposer, so the binding is keyed
     * by the builder's real type.
     */
    fun filterQueryComposer(): FilterQueryComposer
    fun preferencesStore(): PreferencesStore
    fun applicationProvider(): ApplicationProvider
    fun eventTracker(): EventTracker
    fun analyticsLogger(): AnalyticsLogger
    fun yandexGeoCoderApi(): YandexGeoCoderApi
}
