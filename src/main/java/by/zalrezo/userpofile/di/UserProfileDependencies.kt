/*
 * Lists the six external objects the profile feature graph needs; UserListingFeatureComponent
 * takes an implementation, and UserProfileModule's providers draw on these accessors.
 */
package by.zalrezo.userpofile.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

interface UserProfileDependencies {

    fun networkApi(): NetworkApi

    fun mediator(): Mediator

    fun app(): AppProvider

    fun moshi(): AdsMoshiProvider

    fun appLocale(): AppLocale

    fun accountInfoProvider(): AccountInfoProvider
}
