/*
 * Lists the four objects a dependency component must expose so that Dagger can hand them to the
 * graph.
 */
package se.alvotia.belarus.mediator.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters

interface AppDependencies {
    fun networkApi(): NetworkApi
    fun appLocale(): AppLocale
    fun app(): AppProvider
    fun filters(): Filters
}
