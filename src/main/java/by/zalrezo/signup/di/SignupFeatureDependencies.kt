/*
 * Lists the outside objects the signup component takes from its host: application, locale,
 * authorization, mediator and network access, each through a provision method.
 */
package by.zalrezo.signup.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface SignupFeatureDependencies {

    fun app(): AppProvider

    fun appLocale(): AppLocale

    fun authorization(): AuthorizationApi

    fun mediator(): Mediator

    fun networkApi(): NetworkApi

}
