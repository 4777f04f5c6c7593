/*
 * Declares the seven outside objects the advert-insertion component needs. Dagger turns each
 * accessor into a binding inside that component, and AdvertInsertionDependenciesComponent supplies
 * them from its own component dependencies.
 */
package by.zalrezo.solranor.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import se.alvotia.belarus.phone.verification.util.VerificationHelper

interface AdvertInsertionDependencies {
    fun mediator(): Mediator
    fun networkApi(): NetworkApi
    fun app(): AppProvider
    fun locale(): AppLocale
    fun phoneVerificationHelper(): VerificationHelper
    fun accountInfoProvider(): AccountInfoProvider
    fun authorizationApi(): AuthorizationApi
}
