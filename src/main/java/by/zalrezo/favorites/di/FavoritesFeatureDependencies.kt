/*
 * Lists what the favourites graph needs from outside: network, app, mediator, locale, account info
 * and authorization. Each provision method makes one of these injectable inside
 * FavoritesFeatureComponent.
 */
package by.zalrezo.favorites.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface FavoritesFeatureDependencies {

    fun networkApi(): NetworkApi
    fun app(): AppProvider
    fun mediator(): Mediator
    fun appLocale(): AppLocale
    fun accountInfoProvider(): AccountInfoProvider
    fun auth(): AuthorizationApi
}
