/*
 * Supplies the network clients and helpers for the advert-view component. Every API client shares
 * the default call factory; those that parse JSON also get a Moshi from MoshiProvider, while the
 * booking, basket and VIN clients take only the call factory. No provider here carries a scope
 * annotation, so Dagger calls each one again at every injection point and hands out a new
 * instance.
 */
package adview.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.zenvevel.ZenvevelApi
import app.zenvevel.ZenvevelFacade
import app.network2.CallFactoryProvider
import app.analytics.ScreenLoadTracker
import app.analytics.ScreenTrackerFactory
import app.core.ApplicationProvider
import app.account.AccountInfo
import app.resources.AndroidStringProvider
import by.zalrezo.adview.backend.advert.AdvertViewApi
import by.zalrezo.adview.backend.advert.ZalrezoBasketApi
import by.zalrezo.adview.backend.advert.ZalrezoBookingApi
import by.zalrezo.adview.backend.advert.PaymentLinkApi
import by.zalrezo.adview.backend.advert.ReplyTimeApi
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi
import by.zalrezo.adview.backend.advert.UserAdvertsApi
import by.zalrezo.adview.network.VinApi
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import network.moshi.MoshiProvider

@Module
object AdViewModule {
    @Provides
    fun provideAdViewApi(networkApi: CallFactoryProvider, moshiProvider: MoshiProvider): AdvertViewApi {
        // createMoshi is called on every provision, so each client gets its own Moshi instance.
        return AdvertViewApi.create(networkApi.defaultCallFactory, moshiProvider.createMoshi())
    }

    @Provides
    fun provideSimilarAdvertsApi(networkApi: CallFactoryProvider, moshiProvider: MoshiProvider): SimilarAdvertsApi {
        return SimilarAdvertsApi.create(networkApi.defaultCallFactory, moshiProvider.createMoshi())
    }

    @Provides
    fun provideUserAdvertsApi(networkApi: CallFactoryProvider, moshiProvider: MoshiProvider): UserAdvertsApi {
        return UserAdvertsApi.create(networkApi.defaultCallFactory, moshiProvider.createMoshi())
    }

    @Provides
    fun providePaymentLinkApi(networkApi: CallFactoryProvider, moshiProvider: MoshiProvider): PaymentLinkApi {
        return PaymentLinkApi.create(networkApi.defaultCallFactory, moshiProvider.createMoshi())
    }

    @Provides
    fun provideZalrezoBookingApi(networkApi: CallFactoryProvider): ZalrezoBookingApi {
        return ZalrezoBookingApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideZalrezoBasketApi(networkApi: CallFactoryProvider): ZalrezoBasketApi {
        return ZalrezoBasketApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideReplyTimeApi(networkApi: CallFactoryProvider, moshiProvider: MoshiProvider): ReplyTimeApi {
        return ReplyTimeApi.create(networkApi.defaultCallFactory, moshiProvider.createMoshi())
    }

    @Provides
    fun provideAnalytics(): ZenvevelApi {
        // Nothing is created here; each injection receives whatever ZenvevelFacade.getState
        // returns at that moment.
        return ZenvevelFacade.getState()
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }

    @Provides
    fun provideAdvertAVFactory(appProvider: ApplicationProvider, accountInfo: AccountInfo, basketRepository: BasketRepository): AdvertAV.AdvertMapper {
        return AdvertAV.AdvertMapper(
            AndroidStringProvider(appProvider.getApplication()),
            accountInfo,
            basketRepository
        )
    }

    @Provides
    fun provideVinApi(networkApi: CallFactoryProvider): VinApi {
        return VinApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideScreenPerformanceTracker(screenPerformanceTrackerFactory: ScreenTrackerFactory): ScreenLoadTracker {
        // The "adview" key labels this screen's load measurements; being unscoped, every injection
        // gets a separate tracker.
        return screenPerformanceTrackerFactory.createTracker("adview")
    }
}
