/*
 * Dagger module supplying the card API, built on the network provider's client builder, and a
 * ViewModelProvider.Factory that looks up ViewModel providers by class.
 */
package app.card.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.card.backend.api.ZalrezoCardApi
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider as Provider2

@Module
internal object ZalrezoCardModule {

    @Provides
    fun provideCardApi(networkApi: CallFactoryProvider): ZalrezoCardApi =
        ZalrezoCardApi(networkApi.clientBuilder)

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(creators)

}
