/*
 * Lists the five objects the saved-search graph takes from outside itself;
 * SavedSearchFeatureComponent needs an implementation of it before it can be built.
 */
package by.zalrezo.saved.search.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.saved.search.SavedSearchApi

interface SavedSearchFeatureDependencies {

    fun networkApi(): NetworkApi

    fun mediator(): Mediator

    fun app(): AppProvider

    fun savedSearchApi(): SavedSearchApi

    fun accountInfoProvider(): AccountInfoProvider

}
