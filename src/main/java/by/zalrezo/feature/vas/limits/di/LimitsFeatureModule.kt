/*
 * Provides the objects that several limits screens share, all scoped to the component. These are
 * schedulers, remote config, both LimitsApi types, the limits integrations, the tracker and the
 * ViewModel factory. The factory wraps the class-keyed map filled by LimitsBindingModule.
 */
package by.zalrezo.feature.vas.limits.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker
import by.zalrezo.feature.vas.limits.backend.LimitsApi
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal class LimitsFeatureModule {

    @Provides
    @PerFeature
    fun provideSchedulers(): SchedulersProvider {
        // One SchedulersProvider per component, which the category chooser and payment view models
        // both receive.
        return SchedulersProvider()
    }

    /**
     * Always yields ZalrezoRemoteConfigDefault, no matter how the host app is configured.
     */
    @Provides
    @PerFeature
    fun provideZalrezoRemoteConfig(): ZalrezoRemoteConfig {
        return ZalrezoRemoteConfigDefault
    }

    @Provides
    @PerFeature
    fun providesLimitsIntegrations(networkApi: NetworkApi): LimitsIntegrations {
        // Uses the LimitsApi from by.zalrezo.vas.limits.backend, which is a different type from
        // the imported feature LimitsApi provided below.
        return LimitsIntegrations(by.zalrezo.vas.limits.backend.LimitsApi.get(networkApi), DispatcherProvider())
    }

    @Provides
    @PerFeature
    fun providesLimitsApi(networkApi: NetworkApi): LimitsApi {
        // This feature-level LimitsApi is the one UserPackagesInteractor receives.
        return LimitsApi.create(networkApi.callFactory)
    }


    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {

        return ZalrezoViewModelProvider(creators)

    }

    @Provides
    @PerFeature
    fun providesLimitsTracker(): VasLimitsTracker {
        // One tracker per component, shared by the container and purchase view models.
        return VasLimitsTracker()
    }
}
