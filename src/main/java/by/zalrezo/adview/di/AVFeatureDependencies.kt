/*
 * Names the seven objects the ad view component needs from the app. Dagger exposes each return
 * type to the feature modules, which build their network APIs from NetworkApi and
 * AdsMoshiProvider.
 */
package by.zalrezo.adview.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider
import se.alvotia.belarus.phone.verification.util.VerificationHelper

interface AVFeatureDependencies {

    fun mediator(): Mediator

    fun app(): AppProvider

    fun locale(): AppLocale

    fun networkApi(): NetworkApi

    fun adsMoshiProvider(): AdsMoshiProvider

    fun accountInfoProvider(): AccountInfoProvider

    fun verificationHelper(): VerificationHelper

}
