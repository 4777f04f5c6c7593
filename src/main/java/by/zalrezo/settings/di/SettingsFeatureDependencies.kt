/*
 * Declares the outside services the settings component takes from other components: app, locale,
 * authorization, mediator and network. Dagger can inject these into the feature's modules and
 * injected classes.
 */
package by.zalrezo.settings.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface SettingsFeatureDependencies {
    fun app(): AppProvider
    fun appLocale(): AppLocale
    fun authorizationApi(): AuthorizationApi
    fun mediator(): Mediator
    fun networkApi(): NetworkApi
}
