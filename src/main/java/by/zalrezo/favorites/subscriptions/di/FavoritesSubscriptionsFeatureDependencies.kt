/*
 * Lists the outside providers the saved-subscriptions graph draws on. In the module, NetworkApi
 * feeds both repositories' network side, AdsMoshiProvider supplies the JSON parser for
 * SubscriptionsApi, and AppProvider yields resources, preferences and strings.
 */
package by.zalrezo.favorites.subscriptions.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

interface FavoritesSubscriptionsFeatureDependencies {

    fun networkApi(): NetworkApi
    fun app(): AppProvider
    fun mediator(): Mediator
    fun moshi(): AdsMoshiProvider
    fun filters(): Filters
    fun appLocale(): AppLocale
    fun accountInfoProvider(): AccountInfoProvider
    fun authorizationApi(): AuthorizationApi
}
