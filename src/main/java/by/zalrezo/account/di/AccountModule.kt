/*
 * Dagger module that builds one AccountInteractor per feature scope from fresh dispatchers, the
 * preferences singleton and an HTTP API built on the shared network call factory.
 */
package by.zalrezo.account.di

import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import dagger.Module
import dagger.Provides

@Module
class AccountModule {

    @PerFeature
    @Provides
    fun provideAccountInteractor(networkApi: NetworkApi): AccountInteractor {
        return AccountInteractor(
            DispatchersProvider(),
            AccountPreferencesAndroid,
            AccountApi.create(networkApi.callFactory)
        )
    }
}
