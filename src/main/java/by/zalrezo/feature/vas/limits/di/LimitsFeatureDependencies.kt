/*
 * Lists what the host must supply before LimitsComponent can be built: a mediator, an app
 * provider, a network API and a locale.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface LimitsFeatureDependencies {

    fun mediator(): Mediator

    fun app(): AppProvider

    fun networkApi(): NetworkApi

    fun locale(): AppLocale
}
