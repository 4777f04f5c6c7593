/*
 * Lists the four app-level objects the deactivation graph needs from outside; a component
 * implementing it supplies them as its dependency.
 */
package by.zalrezo.deactivation.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface DeactivationFeatureDependencies {
    fun app(): AppProvider
    fun locale(): AppLocale
    fun mediator(): Mediator
    fun networkApi(): NetworkApi
}
