package by.zalrezo.deeplinks.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.deeplinks.backend.DeeplinksApi
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class DeeplinksFeatureModule {

    /**
     * Per-feature scope makes activities in this component share one factory over the same
     * creators map.
     */
    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    @Provides
    @PerFeature
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    @Provides
    @PerFeature
    fun provideDeeplinksApi(networkApi: NetworkApi): DeeplinksApi {
        return DeeplinksApi.create(networkApi)
    }
}
