package by.zalrezo.main.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.promo.data.PromoCache
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class MainFeatureModule {

    @Provides
    fun providePromoCache(): PromoCache {
        return PromoCache.get()
    }

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun provideDispatcherProvider() = DispatchersProvider()

    /**
     * PromoApi reuses the network layer's call factory.
     */
    @Provides
    fun providePromoApi(networkApi: NetworkApi) = PromoApi.create(networkApi.callFactory)

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    @PerFeature
    @Provides
    fun providePulseAnalytics(): PulseAnalytics {
        // PulseAnalyticsAndroid is an object, so every component shares it.
        return PulseAnalyticsAndroid
    }

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources {
        return appProvider.app().resources
    }
}
