/*
 * Lists what the menu component takes from outside. Each method becomes a binding that its modules
 * can inject.
 */
package by.zalrezo.menu.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface MenuFeatureDependencies {

    fun appLocale(): AppLocale

    fun appProvider(): AppProvider

    fun authorizationApi(): AuthorizationApi

    fun mediator(): Mediator

    fun networkApi(): NetworkApi

}
