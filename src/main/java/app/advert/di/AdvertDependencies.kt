/*
 * Dagger's generated advert graph calls each of these methods to obtain that object from the app
 * graph, so an implementation must return a ready instance for every one; AdvertModule adds only
 * the view model factory.
 */
package app.advert.di

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.mediator.FeatureProvider
import app.storage4.MutableValueHolder
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.ribbons.ui.RibbonDecorator

/**
 * What the advert widget graph (AdvertComponent) reads from the app graph.
 */
interface AdvertDependencies {
    fun favoritesRepository(): FavoritesRepository
    fun loginHandler(): LoginHandler
    fun basketRepository(): BasketRepository
    fun advertsHistoryRepository(): AdvertsHistoryRepository
    fun appPreferences(): AppPreferences
    fun bookingFilterHolder(): MutableValueHolder<BookingFilterContent>
    fun authEvents(): AuthEvents

    // Injected straight into AdvertWidget.
    fun ribbonsView(): RibbonDecorator
    fun navigator(): FeatureProvider
    /**
     * Despite its name, analytics() hands out the AccountInfo; the tracker comes from
     * analyticsTracker().
     */
    fun analytics(): AccountInfo
    fun basketTracker(): BasketEcommerceTracker
    fun analyticsTracker(): AnalyticsTracker
}
