/*
 * Builds the ad view feature's objects for Dagger, each once per PerFeature component. Network
 * APIs are made from NetworkApi, most of them from its call factory plus the shared Moshi instance
 * from AdsMoshiProvider. Objects the app already owns, such as the favorites and default search
 * repositories and the analytics sinks, are read from AdViewDependencies. That object is looked up
 * in the application's dependency map, so the lookup must succeed before any provider that takes
 * it can run. The ViewModel factory wraps the class-keyed map filled by the binding module.
 */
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
import adview.injection.AdViewDependencies
import app.di4.contextDependencies
import app.resources.AndroidStringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.backend.BookingSearchApi
import preferences.AppPreferencesCheck
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@Module
class AVFeatureModule {

    /**
     * Today's ad view screens and repositories take what the app gives them through the
     * AdViewDependencies of the app's dependency map, found from the application as the ad view
     * screen finds it (findComponentDependencies()[AdViewDependencies::class.java]).
     */
    @PerFeature
    @Provides
    fun provideAdViewDependencies(appProvider: AppProvider): AdViewDependencies =
        appProvider.app().contextDependencies()[AdViewDependencies::class.java] as AdViewDependencies

    /**
     * The user info repository reads the account through UserInfoApi on coroutine dispatchers;
     * today's repository takes nothing else.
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
            api = userInfoApi,
            dispatchers = DispatcherProvider()
        )

    /**
     * Advert view calls share the feature's call factory and the ads Moshi instance, like the
     * other advert APIs built here.
     */
    @PerFeature
    @Provides
    fun provideAdViewApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        AdvertViewApi.create(networkApi.callFactory, moshiProvider.moshi())

    /**
     * Builds AdvertAV's mapper with a string provider over the application context, plus the
     * account info and basket taken from AdViewDependencies.
     */
    @PerFeature
    @Provides
    fun providesAdvertAVConverter(appProvider: AppProvider, dependencies: AdViewDependencies) =
        AdvertAV.AdvertMapper(AndroidStringProvider(appProvider.app()), dependencies.accountInfo, dependencies.basket)

    /**
     * Returns PaymentLinkApi, built on the same call factory and Moshi instance as the advert view
     * API.
     */
    @PerFeature
    @Provides
    fun providesCreditLinkApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        PaymentLinkApi.create(networkApi.callFactory, moshiProvider.moshi())

    /**
     * This API comes from its get factory rather than create, but it still shares the call factory
     * and Moshi instance.
     */
    @PerFeature
    @Provides
    fun provideBlockedAdvertViewApi(
        networkApi: NetworkApi,
        moshiProvider: AdsMoshiProvider
    ) = BlocketAdvertViewApi.get(networkApi.callFactory, moshiProvider.moshi())

    /**
     * UserInfoApi takes only the call factory and no Moshi instance. It feeds the user info
     * repository provider above.
     */
    @PerFeature
    @Provides
    fun provideUserInfoApi(networkApi: NetworkApi) = UserInfoApi.createApi(networkApi.callFactory)

    /**
     * Subscriptions endpoints share the call factory and the ads Moshi instance. The result is
     * passed into provideSubscriptionsRepository.
     */
    @PerFeature
    @Provides
    fun provideSubscriptionsApi(networkApi: NetworkApi, adsMoshiProvider: AdsMoshiProvider): SubscriptionsApi {
        return SubscriptionsApi.create(networkApi.callFactory, adsMoshiProvider.moshi())
    }

    /**
     * Wraps SubscriptionsApi with a DispatcherProvider created here, which is a separate type from
     * the DispatchersProvider provided further down.
     */
    @PerFeature
    @Provides
    fun provideSubscriptionsRepository(
        subscriptionsApi: SubscriptionsApi,
        dispatchersProvider: DispatchersProvider
    ) =
        SubscriptionsRepository(subscriptionsApi, DispatcherProvider())

    /**
     * Pairs the shared favorites repository with a preferences check built over the appPreferences
     * in AdViewDependencies, not over the AppPreferences provided further down.
     */
    @PerFeature
    @Provides
    fun providesFavoritesInteractor(
        favoritesRepository: FavoritesRepository,
        dependencies: AdViewDependencies
    ) = FavoriteAdvertInteractor(favoritesRepository, AppPreferencesCheck(dependencies.appPreferences))

    /**
     * DeliveryApi is created from NetworkApi itself, not from its call factory and Moshi.
     */
    @PerFeature
    @Provides
    fun providesDeliveryApi(networkApi: NetworkApi) = DeliveryApi.createApi(networkApi)

    /**
     * DeliveryApi is the only constructor argument this interactor gets here.
     */
    @PerFeature
    @Provides
    fun providesDeliveryAdViewInteractor(deliveryApi: DeliveryApi) = DeliveryAdViewInteractor(deliveryApi)

    /**
     * The tracker's analytics is a Kotlin object referenced directly, so it is not swapped through
     * this component's bindings.
     */
    @PerFeature
    @Provides
    fun providesDeliveryTracker() = DeliveryTracker(AppsFlyerAnalyticsAndroid)

    /**
     * One SchedulersProvider per component for Rx work.
     */
    @PerFeature
    @Provides
    fun provideSchedulers() = SchedulersProvider()

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators = creators)

    /**
     * Gathers the screen's analytics sinks from AdViewDependencies. Firebase comes through a
     * getter call, while the others come through properties.
     */
    @PerFeature
    @Provides
    fun provideAdViewTracker(dependencies: AdViewDependencies) = AdViewTracker(
        pulseAnalytics = dependencies.eventTracker,
        firebaseAnalytics = dependencies.getFirebaseAnalytics(),
        mindboxAnalytics = dependencies.mindboxTracker,
        // The "adview" key identifies this screen's load timings, as in today's AdViewModule.
        screenPerformanceTracker = dependencies.screenTrackerFactory.createTracker("adview"),
        appMetrica = dependencies.faApi,
        tracker = dependencies.analyticsTracker
    )

    /**
     * The app's one favorites repository (from AdViewDependencies); the same instance also feeds
     * the favorites interactor.
     */
    @ExperimentalCoroutinesApi
    @PerFeature
    @Provides
    fun provideFavoritesRepository(
        networkApi: NetworkApi,
        dispatchersProvider: DispatchersProvider,
        dependencies: AdViewDependencies
    ): FavoritesRepository = dependencies.favoritesRepository

    /**
     * Similar adverts follow the same call factory and Moshi pattern as the other advert APIs.
     */
    @PerFeature
    @Provides
    fun provideSimilarAdvertsApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        SimilarAdvertsApi.create(networkApi.callFactory, moshiProvider.moshi())

    /**
     * A single DispatchersProvider per component, which some providers here take as a parameter.
     */
    @PerFeature
    @Provides
    fun provideDispatchersProvider() = DispatchersProvider()

    /**
     * Built on the shared call factory and Moshi instance, like the other advert APIs.
     */
    @PerFeature
    @Provides
    fun provideUserAdvertsApi(networkApi: NetworkApi, moshiProvider: AdsMoshiProvider) =
        UserAdvertsApi.create(networkApi.callFactory, moshiProvider.moshi())

    /**
     * AppPreferences is obtained through getInstance on the application. It is separate from the
     * appPreferences inside AdViewDependencies that the favorites interactor uses.
     */
    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider) = AppPreferences.getInstance(appProvider.app())

    /**
     * The booking search API is built inline, so nothing else in the graph can inject it; the
     * default search is the app's one (from AdViewDependencies).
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
        favoritesRepository: FavoritesRepository,
        dependencies: AdViewDependencies
    ) =
        SearchRepository(
            searchRepository = dependencies.defaultSearchRepository,
            bookingSearchRepository = BookingSearchRepository(
                BookingSearchApi.create(networkApi.callFactory, moshiProvider.moshi()),
                dependencies.localeSource
            )
        )

}
