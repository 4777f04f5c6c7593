/*
 * Contract the host supplies to build ListingFeatureComponent; each method hands over one object
 * the feature's modules use, such as NetworkApi for StoriesApi and FavoritesRepository, or
 * AppProvider for resources and preferences.
 */
package by.zalrezo.re.listing.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

interface ListingFeatureDependencies {
    fun networkApi(): NetworkApi
    fun app(): AppProvider
    fun mediator(): Mediator
    fun filters(): Filters
    fun moshi(): AdsMoshiProvider
    fun appLocale(): AppLocale
    fun accountInfoProvider(): AccountInfoProvider
}
