/*
 * Lists the app, network, locale and mediator objects that the feature component needs from
 * outside its own graph.
 */
package by.zalrezo.lanvomex.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface LanvoMexFeatureDependencies {
    fun app(): AppProvider
    fun networkApi(): NetworkApi
    fun appLocale(): AppLocale
    fun mediator(): Mediator
}
