/*
 * Declares, as getters without arguments, every object the market listing graph takes from the app
 * side. The root graph answers each getter and files itself under ListingDependencies.class in its
 * services map, so a lookup by this class yields that graph. Nothing here creates objects; how
 * long each result lives follows the root graph's own binding for it.
 */
package app.di.listing

import analytics.AnalyticsTracker
import analytics.firebase.AnalyticsLogger
import app.analytics.ScreenTrackerFactory
import app.analytics12.EventTracker
import app.device.LocaleSource
import app.mediator.FeatureProvider
import app.preferences2.PreferencesStore
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import clock.Clock2

/**
 * What the market listing graph (DaggerListingComponent) reads from the app graph.
 */
interface ListingDependencies {
    /**
     * The root graph returns its kept DefaultSearchRepository (provider id 4) here, the same
     * instance its other default-search accessors give.
     */
    fun searchRepository(): DefaultSearchRepository
    fun converter(): ListingAdvert.Converter
    fun filters(): Filters
    fun filterQueryComposer(): FilterQueryComposer
    fun analyticsLogger(): AnalyticsLogger
    fun eventTracker(): EventTracker
    fun screenTrackerFactory(): ScreenTrackerFactory
    fun advertsHistoryRepository(): AdvertsHistoryRepository
    fun loginHandler(): LoginHandler
    fun favoritesRepository(): FavoritesRepository
    fun dispatcherProvider(): DispatcherProvider
    fun appPreferences(): AppPreferences
    fun preferencesStore(): PreferencesStore
    /**
     * In the root graph this is a new appModule.provideStatsTracker() call each time, with no kept
     * copy.
     */
    fun clock(): Clock2
    fun localeSource(): LocaleSource
    fun appUpdateManager(): ZalrezoAppUpdateManager
    fun authEvents(): AuthEvents

    // Injected straight into the listing fragment.
    fun webViewLauncher(): FeatureProvider
    /**
     * The root graph answers this with a new provideAnalyticsAggregator call over five trackers on
     * every request.
     */
    fun analyticsTracker(): AnalyticsTracker
    fun basketRepository(): BasketRepository
    fun ribbonDecorator(): RibbonDecorator
    fun basketCallbacks(): BasketEcommerceTracker
}
