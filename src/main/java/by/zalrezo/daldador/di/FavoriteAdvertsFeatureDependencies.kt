/*
 * Declares the eight upstream services the feature component reads. Dagger makes each method's
 * return type injectable inside the feature graph. FavoriteAdvertsFeatureDependenciesComponent
 * implements this interface, so one built from the upstream components can be passed to
 * initAndGet.
 */
package by.zalrezo.daldador.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

interface FavoriteAdvertsFeatureDependencies {
    fun mediator(): Mediator
    fun app(): AppProvider
    fun networkApi(): NetworkApi
    fun filters(): Filters
    fun moshi(): AdsMoshiProvider
    fun appLocale(): AppLocale
    fun accountInfoProvider(): AccountInfoProvider
    fun authorization(): AuthorizationApi
}
