/*
 * Lists the four objects the profile graph takes from outside, which its modules can then inject.
 */
package by.zalrezo.profile.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface ProfileFeatureDependencies {

    fun app(): AppProvider

    fun appLocale(): AppLocale

    fun mediator(): Mediator

    fun networkApi(): NetworkApi
}
