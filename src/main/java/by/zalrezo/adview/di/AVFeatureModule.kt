package by.zalrezo.adview.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.backend.advert.AdvertViewApi
import by.zalrezo.adview.backend.advert.BlocketAdvertViewApi
import by.zalrezo.adview.backend.advert.PaymentLinkApi
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi
import by.zalrezo.adview.backend.advert.UserAdvertsApi
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.delivery.analytics.DeliveryTracker
import by.zalrezo.delivery.backend.DeliveryApi
import by.zalrezo.delivery.integrations.DeliveryAdViewInteractor
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.moshi.AdsMoshiProvider
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userinfo.trust.Trust
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@Module
class AVFeatureModule {

    /**
     * Builds Trust here from the app context, the shared call factory and the locale.
     * DispatchersProvider is passed as Trust's ioDispatcher. networkApi is used only for its call
     * factory.
     */
    @ExperimentalCoroutinesApi
    @PerFeature
    @Provides
    fun provideUserInfoRepository(
        networkApi: NetworkApi,
        userInfoApi: UserInfoApi,
        subscriptionsRepository: SubscriptionsRepository,
        appProvider: AppProvider,
        appLocale: AppLocale,
        dispatchersProvider: DispatchersProvider
    ) = UserInfoRepository(
            userInfoApi = userInfoApi,
            subscriptionsRepository = subscriptionsRepository,
            trust = Trust(
                ioDispatcher = dispatchersProvider,
                context = appProvider.app(),
                callFactory = networkApi.callFactory,
                locale = appLocale
            )
        )

    /**
     * The advert APIs share the network call factory and the ads Moshi instance, so they parse
     * with the same adapters as search.
     */
    @PerFeature
    @Provides
    fun provideAdViewApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        AdvertViewApi.get(networkApi.callFactory, moshiProvider.moshi())

    @PerFeature
    @Provides
    fun providesAdvertAVConverter(appProvider: AppProvider) = AdvertAV.Converter(appProvider.app().resources)

    @PerFeature
    @Provides
    fun providesCreditLinkApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        PaymentLinkApi.get(networkApi.callFactory, moshiProvider.moshi())

    @PerFeature
    @Provides
    fun provideBlockedAdvertViewApi(
        networkApi: NetworkApi,
        moshiProvider: AdsMoshiProvider
    ) = BlocketAdvertViewApi.get(networkApi.callFactory, moshiProvider.moshi())

    /**
     * Unlike the other APIs, UserInfoApi is built from the call factory alone, with no Moshi
     * instance.
     */
    @PerFeature
    @Provides
    fun provideUserInfoApi(networkApi: NetworkApi) = UserInfoApi.get(networkApi.callFactory)

    @PerFeature
    @Provides
    fun provideSubscriptionsApi(networkApi: NetworkApi, adsMoshiProvider: AdsMoshiProvider): SubscriptionsApi {
        return SubscriptionsApi.get(networkApi.callFactory, adsMoshiProvider.moshi())
    }

    /**
     * Uses the same DispatchersProvider instance as the other repositories in this component.
     */
    @PerFeature
    @Provides
    fun provideSubscriptionsRepository(
        subscriptionsApi: SubscriptionsApi,
        dispatchersProvider: DispatchersProvider
    ) =
        SubscriptionsRepository.get(subscriptionsApi, dispatchersProvider)

    @PerFeature
    @Provides
    fun providesFavoritesInteractor(
        favoritesRepository: FavoritesRepository
    ) = FavoriteAdvertInteractor(favoritesRepository)

    /**
     * DeliveryApi takes the whole NetworkApi rather than just its call factory.
     */
    @PerFeature
    @Provides
    fun providesDeliveryApi(networkApi: NetworkApi) = DeliveryApi.get(networkApi)

    @PerFeature
    @Provides
    fun providesDeliveryAdViewInteractor(deliveryApi: DeliveryApi) = DeliveryAdViewInteractor(deliveryApi)

    /**
     * Analytics backends are passed as Kotlin objects, so the tracker is scoped but the backends
     * are global.
     */
    @PerFeature
    @Provides
    fun providesDeliveryTracker() = DeliveryTracker(AppsFlyerAnalyticsAndroid)

    @PerFeature
    @Provides
    fun provideSchedulers() = SchedulersProvider()

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators = creators)

    @PerFeature
    @Provides
    fun provideAdViewTracker() = AdViewTracker(
        appsFlyerAnalytics = AppsFlyerAnalyticsAndroid,
        pulseAnalytics = PulseAnalyticsAndroid,
        firebaseAnalytics = FirebaseAnalyticsAndroid
    )

    /**
     * Passes the whole NetworkApi as passportApi. The same repository instance also feeds the
     * favorites interactor and search.
     */
    @ExperimentalCoroutinesApi
    @PerFeature
    @Provides
    fun provideFavoritesRepository(
        networkApi: NetworkApi,
        dispatchersProvider: DispatchersProvider
    ) = FavoritesRepository.get(passportApi = networkApi, dispatchersProvider = dispatchersProvider)

    @PerFeature
    @Provides
    fun provideSimilarAdvertsApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        SimilarAdvertsApi.get(networkApi.callFactory, moshiProvider.moshi())

    /**
     * Creates one dispatcher provider per component, shared by the user info, subscriptions and
     * favorites repositories.
     */
    @PerFeature
    @Provides
    fun provideDispatchersProvider() = DispatchersProvider()

    @PerFeature
    @Provides
    fun provideUserAdvertsApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        UserAdvertsApi.get(networkApi.callFactory, moshiProvider.moshi())

    /**
     * Returns the instance that getInstance gives for the application context. The scope adds no
     * separate lifetime to it.
     */
    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider) = AppPreferences.getInstance(appProvider.app())

    /**
     * SearchApi is built inline, so nothing else in the graph can inject it. Search shares the
     * scoped favorites repository with the favorites interactor.
     */
    @ObsoleteCoroutinesApi
    @ExperimentalCoroutinesApi
    @PerFeature
    @Provides
    fun provideSearchRepository(
        networkApi: NetworkApi,
        moshiProvider: AdsMoshiProvider,
        locale: AppLocale,
        accountInfoProvider: AccountInfoProvider,
        favoritesRepository: FavoritesRepository
    ) =
        SearchRepository(
            searchApi = SearchApi.get(networkApi.callFactory, moshiProvider.moshi()),
            locale = locale,
            accountInfoProvider = accountInfoProvider,
            favoritesRepository = favoritesRepository
        )

}
