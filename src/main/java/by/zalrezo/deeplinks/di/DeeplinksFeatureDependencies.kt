/*
 * Declares the four outside objects the deeplinks component reads as its Dagger dependency, each
 * exposed through a provision method.
 */
package by.zalrezo.deeplinks.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface DeeplinksFeatureDependencies {
    fun mediator(): Mediator
    fun networkApi(): NetworkApi
    fun app(): AppProvider
    fun locale(): AppLocale
}
