/*
 * Lists the outside services the cards component needs: app, locale, mediator and network access.
 */
package by.zalrezo.mycards.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

internal interface MyCardsFeatureDependencies {

    fun app(): AppProvider

    fun appLocale(): AppLocale

    fun mediator(): Mediator

    fun networkApi(): NetworkApi

}
