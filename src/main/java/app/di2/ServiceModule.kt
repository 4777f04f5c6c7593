/*
 * Provides the app-wide services by three routes. It delegates to the per-area provider objects
 * (NetworkModule, SearchModule, AuthModule, AnalyticsModule and others), builds implementations of
 * app-wide interfaces directly, and assembles repositories from their constructors. Most APIs
 * derive from the singleton CallFactoryProvider, either whole, through the Call.Factory it yields,
 * or through its defaultCallFactory. The APIs in turn feed repositories that take a
 * DispatcherProvider and often the injected CoroutineScope. @Singleton bindings are built once per
 * component, while every other provider runs again on each injection, so unscoped objects are not
 * shared between injection sites.
 */
package app.di2

import account2.AccountObserver
import analytics.AnalyticsTracker
import analytics4.AnalyticsTracker as AirbridgeTracker
import app.analytics5.AnalyticsLogger as AppMetricaTracker
import analytics.di.AnalyticsModule
import analytics.firebase.AnalyticsLogger
import analytics.rudder.AnalyticsTracker as RudderAnalytics
import analytics.yandex.UserProfileUpdater
import analytics2.FavoriteTracker
import analytics3.LimitsFormTracker
import analytics4.AirbridgeUserTracker
import analytics4.AirbridgeAnalyticsTracker
import analytics.yandex.EcommerceReporter
import app.connection.ConnectionFactory
import app.downloader.DownloaderModule
import by.zalrezo.downloader.DownloadScheduler
import by.zalrezo.mfa.base.backend.MfaApi
import location.BaseLocationProvider
import analytics4.UserTracker
import analytics5.AdvertAnalytics
import android.app.Application
import android.content.Context
import api.ApiModule
import app.account.AccountInfo
import app.account.PrefsAccountInfo
import app.account.PrefsStore
import app.account.SharedPrefsStore
import app.ads2.AdRequestFactory
import app.analytics.ElapsedTimeProvider
import app.analytics.ScreenTrackerFactory
import app.analytics.StatsdTrackerFactory
import app.analytics.SystemElapsedTimeProvider
import app.analytics12.EventTracker
import app.analytics5.AppMetricaAnalytics
import app.auth.AuthEventBus
import app.auth.error.AuthErrorMapper
import app.cachedata.CacheDataHolder
import app.context.SearchPreferences
import app.core.ApplicationProvider
import app.device.DeviceInfo
import app.device.LocaleSource
import app.di3.NetworkModule
import app.di4.BookingStorageModule
import app.di4.DependencyModule
import app.foreground.ForegroundObserver
import app.markers.Sized
import app.mycards.MyCardsModule
import app.network2.CallFactoryProvider
import app.network2.InterceptorProvider
import app.network2.NetworkLogger
import app.news4.AppNewsProvider
import app.permissions.core.PermissionManager
import app.permissions.core.PermissionManagerImpl
import app.preferences2.PreferencesStore
import app.resources.StringProvider
import app.savedsearch.di.SavedSearchModule
import app.sms.HuaweiSmsConsentHandler
import app.sms.SmsConsentHandler
import app.storage4.MutableValueHolder
import app.storage4.StringSerializer
import app.analytics5.AnalyticsLogger as AppMetricaLogger
import auth3.AuthModule
import auth4.LoginHandler
import auth5.AuthProvider
import auth5.FallbackAuthProvider
import booking.BookingModule
import by.zalrezo.adverts.base.history.data.AdvertsHistoryLocalStorage
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.mindbox.ActivityTimeStore
import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.analytics.mindbox.NotificationCenterApi
import by.zalrezo.analytics.statsd.EventRecorder
import by.zalrezo.analytics.statsd.ZalrezoStatsdClient
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.blocket.backend.BlocketAdvertViewApi
import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.messaging.base.data.ZalrezoMessagingServiceAuthRepository
import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.category.interactor.CategoriesRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.menu.backend.BookingApi as BookingCountersApi
import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.orders.base.backend.OrdersCounterApi
import by.zalrezo.messaging.base.backend.rest.CounterApi as TalkMeCounterApi
import by.zalrezo.customtemplates.CustomTemplatesApi
import by.zalrezo.data.CustomTemplatesRepository
import by.zalrezo.data.MessageTemplatesRepository
import by.zalrezo.delivery.data.DeliveryAddressesRepository
import by.zalrezo.delivery.datasource.api.DeliveryAddressApi
import by.zalrezo.delivery.legacy.SyveTraRepository
import by.zalrezo.delivery.legacy.backend.DeliveryApi
import by.zalrezo.delivery.legacy.backend.SyveTraApi
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations
import by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.feedbacks.backend.FeedbackBuyersApi
import by.zalrezo.feedbacks.backend.FeedbackCommandApi
import by.zalrezo.feedbacks.backend.FeedbackComplainApi
import by.zalrezo.feedbacks.backend.FeedbackImageUploaderApi
import by.zalrezo.feedbacks.backend.FeedbackInputIxleViaApi
import by.zalrezo.feedbacks.backend.FeedbacksPhotosApi
import by.zalrezo.feedbacks.data.FeedbackComplainRepository
import by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository
import by.zalrezo.feedbacks.data.FeedbackInputRepository
import by.zalrezo.feedbacks.data.FeedbackIxleViaRepository
import by.zalrezo.feedbacks.data.FeedbackPhotosRepository
import by.zalrezo.feedbacks.data.FeedbacksRepository
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.SearchStateSaver
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import app.preferences.SharedPreferencesProvider
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.SuggestRepositorySelector
import by.zalrezo.geo.data.SuggestResponseMapper
import by.zalrezo.geo.data.SuggestSessionFactory
import by.zalrezo.geo.data.YandexSuggesterRepository
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import by.zalrezo.local.storage.keyvalue.ZalrezoLocalPreferencesStorage
import by.zalrezo.messagetemplates.MessageTemplatesApi
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi
import by.zalrezo.presence.be.PresenceApi
import by.zalrezo.presence.data.ZalrezoPresence
import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.promo.data.MenuPromoFormatter
import by.zalrezo.promo.data.MenuPromoRepository
import by.zalrezo.re.auth.data.ActivationRepository
import by.zalrezo.re.auth.data.AuthRepository
import by.zalrezo.re.auth.data.AuthSessionManager
import by.zalrezo.re.auth.data.ResetPasswordRepository
import by.zalrezo.re.auth.data.SocialAuthRepository
import by.zalrezo.re.auth.datasource.backend.backend.api.ActivationApi
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.datasource.backend.backend.api.SocialNetworkAuthApi
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.re.auth.login.AuthorizationChecker
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.PhoneInteractor
import by.zalrezo.search.SearchRepository
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.paymentsapi.repository.PaymentsRepositoryImpl
import by.zalrezo.vasapi.VasApi
import by.zalrezo.vasapi.repository.vas.VasRepository
import by.zalrezo.vasapi.repository.vas.VasRepositoryImpl
import by.zalrezo.vas.backend.WalletPaymentApi
import by.zalrezo.advertsapi.mappers.AdvertItemsMapper
import by.zalrezo.advertsapi.mappers.AdvertItemsSource
import by.zalrezo.advertsapi.mappers.AdvertUIHeaderMapper
import by.zalrezo.advertsapi.mappers.AdvertUIModelMapperImpl
import by.zalrezo.advertsapi.mappers.AdvertWidgetItemsMapper
import by.zalrezo.ribbons.usecase.GetRibbonUIModelUseCaseImpl
import app.price.AdvertPriceFormatter
import app.price.MonthlyPaymentFormatter
import app.ai.AiRepository
import app.ai.AiRepositoryImpl
import app.factories.ListingTracker
import app.listing.di.ListingModule2
import app.mediator.FeatureProvider
import app.parameters.FilterSearchParams
import by.zalrezo.re.listing.data.interactor.AdvertsFetcher
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import by.zalrezo.re.listing.data.repository.FilterRepository
import by.zalrezo.re.listing.data.repository.ListingRepository
import by.zalrezo.re.listing.data.repository.MultiRegionRepository
import by.zalrezo.re.listing.data.repository.SectionsConfigRepository
import by.zalrezo.re.listing.vip.ListingVipProvider
import kotlin.random.Random
import listing.mapping.ParameterValueMapper
import rateus.Preferences as RateUsPreferences
import rateus.RateUsPrompt
import by.zalrezo.search.backend.BookingSearchApi
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.backend.SuggestionsApi
import by.zalrezo.search.backend.SuggestionsIncubatorApi
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import by.zalrezo.updatemanager.DefaultAppUpdateManager
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.AccountRepository
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.vas.limits.backend.LimitsApi
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import challenge.ChallengeStore
import challenge.Listener
import com.squareup.moshi.Moshi
import conversation.ReplyReminderHandler
import counters.di.CountersModule
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.ColorParser
import by.zalrezo.ribbons.interactor.AndroidColorParser
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.ribbons.ui.RibbonDecoratorImpl
import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.BasketRepository
import by.zalrezo.basket.AppBasketRepository
import by.zalrezo.basket.usecase.GetBasketUseCase
import by.zalrezo.basket.usecase.AddToBasketUseCase
import by.zalrezo.basket.usecase.RemoveFromBasketUseCase
import by.zalrezo.basket.usecase.UpdateBasketUseCase
import by.zalrezo.basket.usecase.CleanBasketUseCase
import by.zalrezo.basket.usecase.MergeBasketUseCase
import app.di.repository.ResourceRepositoryFactory
import feedback3.FeedbackSegmentProvider
import services.VerificationServiceRepository
import verification2.VerificationLauncher
import verification2.VerificationFlow
import auth4.VerifyHandler
import auth4.Checkable
import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase
import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCaseImpl
import by.zalrezo.totalsalesapi.TotalSalesApi
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository
import by.zalrezo.totalsalesapi.repository.TotalSalesRepositoryImpl
import by.zalrezo.vasapi.smartbumpapi.RaltaVioApi
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepositoryImpl
import by.zalrezo.vashistoryapi.datasource.FenvaTiaApi
import by.zalrezo.vashistoryapi.data.FenvaTiaRepository
import by.zalrezo.vashistoryapi.data.FenvaTiaRepositoryImpl
import by.zalrezo.mapapi.backend.MapApi
import by.zalrezo.mapapi.data.repository.LocationRepository
import by.zalrezo.mapapi.data.repository.GeoBoundsRepositoryImpl
import by.zalrezo.mapapi.data.repository.StationGeoBoxRepository
import by.zalrezo.mapapi.data.repository.GetMetroStationRepositoryImpl
import by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository
import by.zalrezo.mapapi.data.repository.GetMicroDistrictsRepositoryImpl
import by.zalrezo.mapapi.data.repository.AdsRepository
import by.zalrezo.mapapi.data.repository.GeoAdvertsRepositoryImpl
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractorImpl
import app.myads.di.MyAdsApiModule
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi
import by.zalrezo.myadsapi.backend.MyAdsApiBlocket
import by.zalrezo.myadsapi.backend.MyAdsApiRewritten
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import by.zalrezo.myadsapi.repository.myads.MyAdsApiRepositoryImpl
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepositoryImpl
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepositoryImpl
import by.zalrezo.deeplinks.base.DeeplinksApi
import by.zalrezo.deeplinks.base.DeeplinksRepository
import by.zalrezo.counters.data.BookingCounterRepository
import by.zalrezo.counters.data.CountersRepository
import by.zalrezo.counters.data.GetBalanceAdsUseCase
import by.zalrezo.counters.data.NewsCounterRepository
import by.zalrezo.counters.data.OrdersCounterRepository
import by.zalrezo.counters.data.TalkMeCounterRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import delivery.address.DeliveryAddressMapper
import feedbackinput.FeedbackInputMapper
import feedbacks.di.FeedbacksModule
import analytics.firebase.AnalyticsLogger as FirebaseAnalyticsLogger
import gb.SocialNetworkNtfAction
import geo.di.GeoModule
import java.time.Clock
import javax.inject.Provider
import app.validation2.Validator
import app.validation4.EmailValidator
import app.validation4.HouseRoomValidator
import app.validation4.NameValidator
import app.validation4.VatValidator
import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import listing.ListingConfigProvider
import logging.CrashReporter
import network.moshi.MoshiProvider
import news.di.NewsModule
import okhttp3.Call
import preferences.AppPreferencesCheck
import prefs.keys.AuthKeys
import search.di.SearchModule
import by.zalrezo.re.banner.provider.UserInfoProvider as DeviceUserBannerInfo
import uuid.UuidCache
import welcome.ScreenVisitStore

/**
 * The app-wide services: the network stack (app.di3.NetworkModule), the booking stores
 * (app.di4.BookingStorageModule), the account observers (app.di4.DependencyModule) and the shared
 * Moshi (network.moshi.MoshiProvider). The network client and the stores are one per app.
 * The app-level provider objects (search, auth, analytics, api, booking, news, geo, feedbacks, my cards,
 * counters, saved searches) are wrapped below as NetworkModule is; their repositories are one per app.
 */
@Module
object ServiceModule {

    //region network

    @Provides
    @Singleton
    fun provideNetworkApi(
        appInfo: AppInfo,
        interceptorProvider: InterceptorProvider,
        networkLogger: NetworkLogger,
    ): CallFactoryProvider = NetworkModule.provideNetworkApi(appInfo, interceptorProvider, networkLogger)

    /**
     * Unscoped: each injection asks NetworkModule again for a Call.Factory from the singleton
     * CallFactoryProvider. The APIs below that take Call.Factory (saved search, user info,
     * subscriptions, favorites, catalog, templates, promo, presence, MFA) and
     * ZalrezoNotificationsApi in NotificationsModule go through here. Others take the provider
     * whole or its defaultCallFactory.
     */
    @Provides
    fun provideCallFactory(networkApi: CallFactoryProvider): Call.Factory =
        NetworkModule.provideCallFactory(networkApi)

    /**
     * One interceptor set per component, built by NetworkModule from the ChallengeStore session,
     * the Listener from provideSession, the headers interceptor, the logger, the Sized source and
     * the network state. The singleton CallFactoryProvider is built around this one instance.
     * Because the Listener comes from LoginHandler, building the network stack also builds
     * AuthorizationChecker: CallFactoryProvider → InterceptorProvider → Listener → LoginHandler →
     * AuthorizationChecker.
     */
    @Provides
    @Singleton
    fun provideInterceptorsProvider(
        zalrezoSession: ChallengeStore,
        authFailedHandler: Listener,
        headersInterceptor: HeadersInterceptor,
        networkLogger: NetworkLogger,
        taxonomyVersionProvider: Sized,
        networkState: NetworkState,
    ): InterceptorProvider = NetworkModule.provideInterceptorsProvider(
        zalrezoSession,
        authFailedHandler,
        headersInterceptor,
        networkLogger,
        taxonomyVersionProvider,
        networkState,
    )

    /**
     * Singleton, so the locale source, app info, device info and anonymous-id provider handed in
     * here are captured once per component.
     */
    @Provides
    @Singleton
    fun provideHeadersInterceptor(
        appLocale: LocaleSource,
        appInfo: AppInfo,
        deviceInfo: DeviceInfo,
        rudderAnonymousIdProvider: HeadersInterceptor.AnonymousIdProvider,
    ): HeadersInterceptor =
        NetworkModule.provideHeadersInterceptor(appLocale, appInfo, deviceInfo, rudderAnonymousIdProvider)

    //endregion

    //region storage

    @Provides
    @Singleton
    fun provideMoshiProvider(): MoshiProvider = MoshiProvider.create()

    /**
     * Built once from the singleton MoshiProvider. The two booking serializers, StatpointsApi,
     * SubscriptionsApi and AuthErrorMapper all receive this same Moshi instance.
     */
    @Provides
    @Singleton
    fun provideMoshi(moshiProvider: MoshiProvider): Moshi = moshiProvider.createMoshi()

    /**
     * Unscoped, but the singleton filter store below takes it, so that store keeps the one
     * serializer it was built with. Another injection gets a new serializer over the same Moshi.
     */
    @Provides
    fun provideBookingFilterSerializer(moshi: Moshi): StringSerializer<BookingFilterContent> =
        BookingStorageModule.provideBookingFilterSerializer(moshi)

    /**
     * Same pattern as the filter serializer: the singleton history store keeps the instance it
     * receives.
     */
    @Provides
    fun provideBookingSearchHistorySerializer(moshi: Moshi): StringSerializer<BookingSearchHistoryContent> =
        BookingStorageModule.provideBookingSearchHistorySerializer(moshi)

    /**
     * One holder per component over AppPreferences. FilterRepository, built inside
     * provideListingRepository, and GeoAdvertsRepositoryImpl both receive this instance, so they
     * work on one booking filter holder.
     */
    @Provides
    @Singleton
    fun provideBookingFilterStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingFilterContent>,
    ): MutableValueHolder<BookingFilterContent> =
        BookingStorageModule.provideBookingFilterStore(appPreferences, serializer)

    /**
     * One holder per component for the booking search history, persisted through AppPreferences
     * with the serializer above.
     */
    @Provides
    @Singleton
    fun provideBookingSearchHistoryStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingSearchHistoryContent>,
    ): MutableValueHolder<BookingSearchHistoryContent> =
        BookingStorageModule.provideBookingSearchHistoryStore(appPreferences, serializer)

    //endregion

    /**
     * A new observer on each call, as DependencyModule gives it.
     */
    @Provides
    @IntoSet
    fun provideAccountObserver(): AccountObserver = DependencyModule().provideComponent()

    /**
     * Messaging's observer: at sign-out it tears down the socket, the syncing and the stored conversations that
     * the app's messaging runs; at sign-in it starts the event and foreground syncing.
     */
    @Provides
    @IntoSet
    fun provideMessagingAccountObserver(repository: ZalrezoMessagingServiceAuthRepository): AccountObserver = repository

    //region SearchModule (search.di)
    @Provides
    fun provideSuggestionsApi(networkApi: CallFactoryProvider): SuggestionsApi =
        SearchModule.provideSuggestionsApi(networkApi)

    /**
     * Unscoped; SearchModule creates it from the shared CallFactoryProvider on each injection.
     */
    @Provides
    fun provideSuggestionsIncubatorApi(networkApi: CallFactoryProvider): SuggestionsIncubatorApi =
        SearchModule.provideSuggestionsIncubatorApi(networkApi)

    /**
     * Unscoped; the singleton BookingSearchRepository keeps the instance it is built with.
     */
    @Provides
    fun provideBookingSearchApi(networkApi: CallFactoryProvider): BookingSearchApi =
        SearchModule.provideBookingSearchApi(networkApi)

    /**
     * Singleton booking search over the booking search API and the locale; provideSearchRepository
     * joins it with the default search into the unified SearchRepository.
     */
    @Provides
    @Singleton
    fun provideBookingSearchRepository(
        bookingSearchApi: BookingSearchApi,
        appLocale: LocaleSource,
    ): BookingSearchRepository =
        SearchModule.provideBookingSearchRepository(bookingSearchApi, appLocale)

    /**
     * Singleton categories repository, given the network provider and the injected CoroutineScope;
     * DefaultSearchRepository reads it.
     */
    @Provides
    @Singleton
    fun provideCategoriesRepository(
        networkApi: CallFactoryProvider,
        scope: CoroutineScope,
    ): CategoriesRepository =
        SearchModule.provideCategoriesRepository(networkApi, scope)

    /**
     * Unscoped; a new PhoneInteractor per injection over its own SearchApi from provideSearchApi.
     */
    @Provides
    fun providePhoneInteractor(
        dispatchers: DispatcherProvider,
        searchApi: SearchApi,
    ): PhoneInteractor =
        SearchModule.providePhoneInteractor(dispatchers, searchApi)

    /**
     * Unscoped; DefaultSearchRepository and PhoneInteractor each get their own SearchApi instance.
     */
    @Provides
    fun provideSearchApi(networkApi: CallFactoryProvider): SearchApi =
        SearchModule.provideSearchApi(networkApi)

    /**
     * Singleton. It needs FavoritesRepository, so building search also builds the favorites chain:
     * both favorites APIs, FavoritesCache, LoginHandler and the analytics aggregator.
     * AdvertsHistoryRepository, the listing's MultiRegionRepository and provideSearchRepository
     * read this instance directly, not through SearchRepository.
     */
    @Provides
    @Singleton
    fun provideDefaultSearchRepository(
        searchApi: SearchApi,
        suggestionsApi: SuggestionsApi,
        locale: LocaleSource,
        favoritesRepository: FavoritesRepository,
        categoriesRepository: CategoriesRepository,
        appPreferences: AppPreferences,
        favoritesApiVersionHelper: AppPreferencesCheck,
    ): DefaultSearchRepository =
        SearchModule.provideDefaultSearchRepository(searchApi, suggestionsApi, locale, favoritesRepository, categoriesRepository, appPreferences, favoritesApiVersionHelper)

    /**
     * The unified search: SearchModule composes the booking and default repositories. The listing
     * and GeoAdvertsRepositoryImpl take this type, while adverts history takes the default one. A
     * change to this composition therefore reaches only the first two.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        bookingSearchRepository: BookingSearchRepository,
        defaultSearchRepository: DefaultSearchRepository,
    ): SearchRepository =
        SearchModule.provideSearchRepository(bookingSearchRepository, defaultSearchRepository)

    //endregion

    //region AuthModule (auth3)
    @Provides
    fun provideSession(authorizationApi: LoginHandler): Listener =
        AuthModule().provideSession(authorizationApi)

    /**
     * AuthModule is a class here, so each of its provisions constructs a fresh AuthModule
     * instance, used for that one call, before delegating.
     */
    @Provides
    fun provideActivationApi(networkApi: CallFactoryProvider): ActivationApi =
        AuthModule().provideActivationApi(networkApi)

    /**
     * Unscoped; AuthRepository and ResetPasswordRepository each receive their own AuthApi.
     */
    @Provides
    fun provideAuthApi(networkApi: CallFactoryProvider): AuthApi =
        AuthModule().provideAuthApi(networkApi)

    @Provides
    @Singleton
    fun provideZalrezoSession(@AuthKeys authLocalStorage: PreferencesStore): ChallengeStore =
        AuthModule().provideZalrezoSession(authLocalStorage)

    /**
     * LoginHandler is made by AuthModule from the singleton AuthorizationChecker. FavoritesCache,
     * ZalrezoPresence, MindboxSubscriptionsSyncer, AuthSessionManager, ActivationRepository,
     * AccountRepository and VerificationFlow all take it. The Listener from provideSession is
     * built from it too, which places AuthorizationChecker under the network interceptors.
     */
    @Provides
    fun provideAuthorizationApi(authorization: AuthorizationChecker): LoginHandler =
        AuthModule().provideAuthorizationApi(authorization)

    /**
     * Unscoped; the singleton SocialAuthRepository keeps the one it is built with.
     */
    @Provides
    fun provideSocialNetworkAuthApi(networkApi: CallFactoryProvider): SocialNetworkAuthApi =
        AuthModule().provideSocialNetworkAuthApi(networkApi)

    //endregion

    //region AnalyticsModule (analytics.di)
    @Provides
    fun provideAnalyticsAggregator(
        mindboxAnalytics: MindboxTracker,
        appMetrica: AppMetricaTracker,
        rudderAndroid: RudderAnalytics,
        firebase: AnalyticsLogger,
        airbridgeAnalytics: AirbridgeTracker,
    ): AnalyticsTracker =
        AnalyticsModule.provideAnalyticsAggregator(mindboxAnalytics, appMetrica, rudderAndroid, firebase, airbridgeAnalytics)

    /**
     * The ScreenTrackerFactory is built over the StatsdTrackerFactory, which wraps the singleton
     * EventRecorder and an elapsed-time source. The listing tracker reaches it through
     * ListingModule2.provideScreenPerformanceTracker.
     */
    @Provides
    fun provideAbTestService(factory: StatsdTrackerFactory): ScreenTrackerFactory =
        AnalyticsModule.provideAbTestService(factory)

    /**
     * Unscoped; the aggregator and provideUserTracker each receive a separate Rudder wrapper
     * instance from AnalyticsModule.
     */
    @Provides
    fun provideRudder(): RudderAnalytics =
        AnalyticsModule.provideRudder()

    /**
     * EventTracker is the type LimitsFormTracker and BasketEcommerceTracker take; unscoped, so
     * each receives its own instance.
     */
    @Provides
    fun provideRemoteConfig(): EventTracker =
        AnalyticsModule.provideRemoteConfig()

    /**
     * Unscoped; the singleton MindboxSubscriptionsSyncer keeps the instance it is built with.
     */
    @Provides
    fun provideNotificationCenterApi(networkApi: CallFactoryProvider): NotificationCenterApi =
        AnalyticsModule.provideNotificationCenterApi(networkApi)

    /**
     * ActivityTimeStore from AnalyticsModule over the Context; the syncer receives it as
     * mindboxPrefs.
     */
    @Provides
    fun provideMindboxNotifications(context: Context): ActivityTimeStore =
        AnalyticsModule.provideMindboxNotifications(context)

    /**
     * Unscoped: each injection gets a new MindboxTracker from AnalyticsModule. The aggregator,
     * provideUserTracker and AdvertAnalytics therefore each hold a separate one.
     */
    @Provides
    fun provideMindboxAnalytics(
        appProvider: ApplicationProvider,
        appInfo: AppInfo,
    ): MindboxTracker =
        AnalyticsModule.provideMindboxAnalytics(appProvider, appInfo)

    /**
     * UuidCache from AnalyticsModule, new on each injection.
     */
    @Provides
    fun provideFbMetrics(): UuidCache =
        AnalyticsModule.provideFbMetrics()

    /**
     * In this file the bare name AnalyticsLogger is the Firebase logger from analytics.firebase.
     * FirebaseAnalyticsLogger is an alias of the same type, so AdvertAnalytics and the listing
     * tracker both draw from this provider, each with a new instance.
     */
    @Provides
    fun provideFirebase(): AnalyticsLogger =
        AnalyticsModule.provideFirebase()

    /**
     * Unscoped CrashReporter; provideUserTracker hands one to the analytics account observer.
     */
    @Provides
    fun provideCrashlytics(): CrashReporter =
        AnalyticsModule.provideCrashlytics()

    /**
     * Adds the analytics account observer to Set<AccountObserver>; it is rebuilt whenever the set
     * is built. It reaches LoginHandler through MindboxSubscriptionsSyncer, and
     * AuthorizationChecker, which LoginHandler is made from, takes this set. That is why the
     * checker receives the set as a Provider. A plain Set parameter there would close the cycle
     * AuthorizationChecker → set → this observer → syncer → LoginHandler → AuthorizationChecker,
     * which Dagger rejects.
     */
    @Provides
    @IntoSet
    fun provideUserTracker(
        zalrezoCrashlytics: CrashReporter,
        mindboxAnalytics: MindboxTracker,
        mindboxSubscriptionsSyncer: MindboxSubscriptionsSyncer,
        sendUserInfo: SocialNetworkNtfAction,
        rudderClient: RudderAnalytics,
        airbridgeUserInfoInteractor: UserTracker,
    ): AccountObserver =
        AnalyticsModule.provideUserTracker(zalrezoCrashlytics, mindboxAnalytics, mindboxSubscriptionsSyncer, sendUserInfo, rudderClient, airbridgeUserInfoInteractor)

    //endregion

    //region ApiModule (api)
    @Provides
    fun provideAdvertViewApi(networkApi: CallFactoryProvider): BlocketAdvertViewApi =
        ApiModule().provideAdvertViewApi(networkApi)

    /**
     * StatpointsApi needs the shared Moshi as well as the network provider; ApiModule is
     * constructed anew for the call.
     */
    @Provides
    fun provideStatpointsApi(
        networkApi: CallFactoryProvider,
        moshi: Moshi,
    ): StatpointsApi =
        ApiModule().provideStatpointsApi(networkApi, moshi)

    //endregion

    //region BookingModule (booking)
    @Provides
    @Singleton
    fun provideBookingHelper(): CacheDataHolder =
        BookingModule.provideBookingHelper()

    /**
     * Singleton booking repository; the unscoped BookingApi it captures at construction is the one
     * it keeps.
     */
    @Provides
    @Singleton
    fun provideBookingRepository(
        bookingApi: BookingApi,
        dispatchersProvider: DispatcherProvider,
    ): BookingRepository =
        BookingModule.provideBookingRepository(bookingApi, dispatchersProvider)

    /**
     * Unscoped; BookingModule builds it from the shared CallFactoryProvider.
     */
    @Provides
    fun provideBookingApi(networkApi: CallFactoryProvider): BookingApi =
        BookingModule.provideBookingApi(networkApi)

    //endregion

    //region NewsModule (news.di)
    @Provides
    @Singleton
    fun createNewsRepository(
        appPreferences: AppPreferences,
        targetAppNewsPrefs: ScreenVisitStore,
        accountInfo: AccountInfo,
        clock: Clock,
    ): AppNewsProvider =
        NewsModule().createNewsRepository(appPreferences, targetAppNewsPrefs, accountInfo, clock)

    /**
     * ScreenVisitStore from NewsModule over the Context. It is unscoped, but the singleton
     * AppNewsProvider keeps the one it was built with.
     */
    @Provides
    fun createTargetNewsPrefs(context: Context): ScreenVisitStore =
        NewsModule().createTargetNewsPrefs(context)

    //endregion

    //region GeoModule (geo.di)
    @Provides
    fun provideGeoRepository(): SuggestSessionFactory =
        GeoModule().provideGeoRepository()

    /**
     * SuggestResponseMapper from GeoModule; GeoRepository takes it as its suggest formatter.
     */
    @Provides
    fun provideGeoCache(): SuggestResponseMapper =
        GeoModule().provideGeoCache()

    /**
     * Unscoped geocoder API; the singleton GeoRepository holds one.
     */
    @Provides
    fun provideGeoCoderApi(networkApi: CallFactoryProvider): YandexGeoCoderApi =
        GeoModule().provideGeoCoderApi(networkApi)

    //endregion

    //region FeedbacksModule (feedbacks.di)
    @Provides
    fun provideBuyersApi(networkApi: CallFactoryProvider): FeedbackBuyersApi =
        FeedbacksModule.provideBuyersApi(networkApi)

    /**
     * Each feedback API is unscoped and created by FeedbacksModule from the shared provider; this
     * one feeds FeedbackComplainRepository.
     */
    @Provides
    fun provideComplainApi(networkApi: CallFactoryProvider): FeedbackComplainApi =
        FeedbacksModule.provideComplainApi(networkApi)

    /**
     * FeedbackCommandApi is read by two singletons, FeedbackInputRepository and
     * FeedbacksRepository, and each of them receives its own instance.
     */
    @Provides
    fun provideCommandApi(networkApi: CallFactoryProvider): FeedbackCommandApi =
        FeedbacksModule.provideCommandApi(networkApi)

    /**
     * Feeds the singleton FeedbackImageUploaderRepository.
     */
    @Provides
    fun provideImageUploaderApi(networkApi: CallFactoryProvider): FeedbackImageUploaderApi =
        FeedbacksModule.provideImageUploaderApi(networkApi)

    /**
     * Feeds the singleton FeedbackPhotosRepository.
     */
    @Provides
    fun providePhotosApi(networkApi: CallFactoryProvider): FeedbacksPhotosApi =
        FeedbacksModule.providePhotosApi(networkApi)

    /**
     * Feeds FeedbacksRepository together with the command API.
     */
    @Provides
    fun provideFeedbacksApi(networkApi: CallFactoryProvider): FeedbacksApi =
        FeedbacksModule.provideFeedbacksApi(networkApi)

    /**
     * Feeds FeedbackInputRepository.
     */
    @Provides
    fun provideInputIxleViaApi(networkApi: CallFactoryProvider): FeedbackInputIxleViaApi =
        FeedbacksModule.provideInputIxleViaApi(networkApi)

    //endregion

    //region MyCardsModule (app.mycards)
    @Provides
    fun provideMyCardsApi(networkApi: CallFactoryProvider): MyCardsApi =
        MyCardsModule().provideMyCardsApi(networkApi)

    /**
     * Singleton my cards repository; MyCardsModule is constructed for the call and only the result
     * is kept.
     */
    @Provides
    @Singleton
    fun provideMyCardsRepository(
        api: MyCardsApi,
        dispatchersProvider: DispatcherProvider,
    ): MyCardsRepository =
        MyCardsModule().provideMyCardsRepository(api, dispatchersProvider)

    //endregion

    //region CountersModule (counters.di)
    @Provides
    fun provideBookingCountersApi(networkApi: CallFactoryProvider): BookingCountersApi =
        CountersModule.provideBookingCountersApi(networkApi)

    /**
     * CountersModule builds each counter API from the same provider, and each feeds one of the
     * counter repositories below.
     */
    @Provides
    fun provideOrdersCounterApi(networkApi: CallFactoryProvider): OrdersCounterApi =
        CountersModule.provideOrdersCounterApi(networkApi)

    /**
     * Feeds NewsCounterRepository.
     */
    @Provides
    fun provideNewsCounterApi(networkApi: CallFactoryProvider): NewsCounterApi =
        CountersModule.provideNewsCounterApi(networkApi)

    /**
     * The four counter repositories (news, orders, booking, TalkMe) are unscoped.
     * CountersRepository keeps the ones it was built with, and any other injection receives fresh
     * copies.
     */
    @Provides
    fun provideNewsCounterRepository(api: NewsCounterApi): NewsCounterRepository =
        NewsCounterRepository(api)

    /**
     * Built over OrdersCounterApi.
     */
    @Provides
    fun provideOrdersCounterRepository(api: OrdersCounterApi): OrdersCounterRepository =
        OrdersCounterRepository(api)

    /**
     * Built over the menu BookingApi, aliased BookingCountersApi to keep it apart from the booking
     * feature's BookingApi.
     */
    @Provides
    fun provideBookingCounterRepository(api: BookingCountersApi): BookingCounterRepository =
        BookingCounterRepository(api)

    /**
     * Built over the messaging CounterApi, aliased TalkMeCounterApi.
     */
    @Provides
    fun provideTalkMeCounterRepository(api: TalkMeCounterApi): TalkMeCounterRepository =
        TalkMeCounterRepository(api)

    /**
     * The use case is unscoped, but the LoggedUserInfoRepository it wraps is a singleton, so every
     * instance reads the same repository.
     */
    @Provides
    fun provideGetBalanceAdsUseCase(
        loggedUserInfoRepository: LoggedUserInfoRepository,
    ): GetBalanceAdsUseCase = GetBalanceAdsUseCase(loggedUserInfoRepository)

    /**
     * Singleton aggregate of the counters: four counter repositories and the balance use case.
     * Like MenuPromoRepository and NewFavoritesEnabledCounterRepository, it also receives
     * AuthSubscription and the injected CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideCountersRepository(
        newsCounterRepository: NewsCounterRepository,
        ordersCounterRepository: OrdersCounterRepository,
        getBalanceAdsUseCase: GetBalanceAdsUseCase,
        bookingCounterRepository: BookingCounterRepository,
        talkMeCounterRepository: TalkMeCounterRepository,
        dispatchersProvider: DispatcherProvider,
        authSubscription: AuthSubscription,
        coroutineScope: CoroutineScope,
    ): CountersRepository = CountersRepository(
        newsCounterRepository = newsCounterRepository,
        ordersCounterRepository = ordersCounterRepository,
        getBalanceAdsUseCase = getBalanceAdsUseCase,
        bookingCounterRepository = bookingCounterRepository,
        talkMeCounterRepository = talkMeCounterRepository,
        dispatchersProvider = dispatchersProvider,
        authSubscription = authSubscription,
        coroutineScope = coroutineScope,
    )

    //endregion

    //region SavedSearchModule (app.savedsearch.di)
    @Provides
    fun provideSavedSearchApi(callFactory: Call.Factory): SavedSearchApi =
        SavedSearchModule().provideSavedSearchApi(callFactory)

    //endregion

    //region implementations of app-wide interfaces

    @Provides
    @Singleton
    fun providePrefsStore(provider: ApplicationProvider): PrefsStore = SharedPrefsStore(provider)

    /**
     * Singleton account info over the singleton PrefsStore, which LoggedUserInfoRepository also
     * reads. News, the Airbridge user tracker, AuthorizationChecker, AuthSubscription,
     * ResetPasswordRepository, the map advert items, verification and ZalrezoNotificationsImpl all
     * take this instance.
     */
    @Provides
    @Singleton
    fun provideAccountInfo(prefs: PrefsStore): AccountInfo = PrefsAccountInfo(prefs)

    /**
     * A new PermissionManagerImpl per injection; provideLocationProvider hands one to
     * ConnectionFactory.
     */
    @Provides
    fun providePermissionManager(): PermissionManager = PermissionManagerImpl()

    /**
     * The SmsConsentHandler is the Huawei handler, new per injection.
     */
    @Provides
    fun provideSmsConsentHandler(): SmsConsentHandler = HuaweiSmsConsentHandler()

    /**
     * AuthProvider is served by FallbackAuthProvider, new per injection.
     */
    @Provides
    fun provideAuthProvider(): AuthProvider = FallbackAuthProvider()

    /**
     * Written fully qualified because the bare name AnalyticsLogger means the Firebase logger
     * here. AppMetricaTracker and AppMetricaLogger are both aliases of this type. This one
     * unscoped binding therefore supplies the aggregator, AdvertAnalytics and FavoriteTracker,
     * each with its own AppMetricaAnalytics.
     */
    @Provides
    fun provideAppMetricaAnalytics(): app.analytics5.AnalyticsLogger = AppMetricaAnalytics()

    /**
     * The SocialNetworkNtfAction is a UserProfileUpdater over AccountInfo; provideUserTracker
     * passes it to the observer as sendUserInfo.
     */
    @Provides
    fun provideSocialNetworkNtfAction(accountInfo: AccountInfo): SocialNetworkNtfAction = UserProfileUpdater(accountInfo)

    /**
     * rateus.Preferences is served by RateUsPrompt, new per injection, so in-memory state is not
     * shared between injection sites.
     */
    @Provides
    fun provideRateUsPreferences(): RateUsPreferences = RateUsPrompt()

    /**
     * AiRepositoryImpl has no dependencies and is rebuilt on each injection.
     */
    @Provides
    fun provideAiRepository(): AiRepository = AiRepositoryImpl()

    /**
     * The one update manager of the app; it decides soft and forced updates from the versions the
     * app settings give.
     */
    @Provides
    fun provideAppUpdateManager(app: Application): ZalrezoAppUpdateManager = DefaultAppUpdateManager.obtain(app)

    /**
     * The auth keys (AuthKeys: id, jwt_token, session_id) live in the file AuthPreferences writes.
     */
    @Provides
    @Singleton
    fun provideAuthPreferencesStore(context: Context): PreferencesStore =
        ZalrezoLocalPreferencesStorage(context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE))

    /**
     * Singleton with no inputs, so every injection site gets the same bus instance.
     */
    @Provides
    @Singleton
    fun provideAuthEventBus(): AuthEventBus = AuthEventBus()

    /**
     * UserInfoApi is created from the Call.Factory. AccountRepository, LoggedUserInfoRepository
     * and UserInfoRepository each get their own instance.
     */
    @Provides
    fun provideUserInfoApi(callFactory: Call.Factory): UserInfoApi = UserInfoApi.createApi(callFactory)

    /**
     * Uses the shared Moshi; feeds NewFavoritesEnabledCounterRepository.
     */
    @Provides
    fun provideSubscriptionsApi(callFactory: Call.Factory, moshi: Moshi): SubscriptionsApi =
        SubscriptionsApi.create(callFactory, moshi)

    @Provides
    fun provideAuthSessionManager(
        @AuthKeys authPreferencesStorage: PreferencesStore,
        userRepository: LoggedUserInfoRepository,
        authorization: LoginHandler,
    ): AuthSessionManager = AuthSessionManager(authPreferencesStorage, userRepository, authorization)

    /**
     * AuthErrorMapper over the shared Moshi; AuthRepository and SocialAuthRepository each get one.
     */
    @Provides
    fun provideAuthErrorMapper(moshi: Moshi): AuthErrorMapper = AuthErrorMapper(moshi)

    /**
     * SystemElapsedTimeProvider feeds StatsdTrackerFactory.
     */
    @Provides
    fun provideElapsedTimeProvider(): ElapsedTimeProvider = SystemElapsedTimeProvider()

    /**
     * One statsd client per component, built from AppInfo; StatsdTrackerFactory reads it.
     */
    @Provides
    @Singleton
    fun provideEventRecorder(appInfo: AppInfo): EventRecorder = ZalrezoStatsdClient(appInfo)

    /**
     * One per app: the listing screens share the display mode it holds.
     */
    @Provides
    @Singleton
    fun provideListingConfigProvider(): ListingConfigProvider = ListingConfigProvider()

    /**
     * Wraps the SuggestSessionFactory from GeoModule; the selector below pairs it with
     * GeoRepository.
     */
    @Provides
    fun provideYandexSuggesterRepository(
        searchManager: SuggestSessionFactory,
        dispatchersProvider: DispatcherProvider,
    ): YandexSuggesterRepository = YandexSuggesterRepository(searchManager, dispatchersProvider)

    /**
     * Both favorites APIs, this one and FavoritesApiNew, go to FavoritesRepository and
     * FavoritesCache, with AppPreferencesCheck passed alongside.
     */
    @Provides
    fun provideFavoritesApi(callFactory: Call.Factory): FavoritesApi = FavoritesApi.create(callFactory)

    /**
     * Created from the same Call.Factory binding as FavoritesApi.
     */
    @Provides
    fun provideFavoritesApiNew(callFactory: Call.Factory): FavoritesApiNew = FavoritesApiNew.create(callFactory)

    /**
     * DeliveryApi takes the provider whole; DeliveryAIIntegrations and DeliveryAdViewInteractor
     * each get a new one.
     */
    @Provides
    fun provideDeliveryApi(networkApi: CallFactoryProvider): DeliveryApi = DeliveryApi.createApi(networkApi)

    /**
     * Airbridge's user tracker over AccountInfo, handed to provideUserTracker.
     */
    @Provides
    fun provideAirbridgeUserTracker(accountInfo: AccountInfo): UserTracker = AirbridgeUserTracker(accountInfo)

    /**
     * Feeds the singleton CatalogRepository.
     */
    @Provides
    fun provideCatalogApi(callFactory: Call.Factory): CatalogApi = CatalogApi.create(callFactory)

    /**
     * Feeds CustomTemplatesRepository.
     */
    @Provides
    fun provideCustomTemplatesApi(callFactory: Call.Factory): CustomTemplatesApi = CustomTemplatesApi.create(callFactory)

    /**
     * Feeds MessageTemplatesRepository.
     */
    @Provides
    fun provideMessageTemplatesApi(callFactory: Call.Factory): MessageTemplatesApi =
        MessageTemplatesApi.createApi(callFactory)

    /**
     * Feeds MenuPromoRepository.
     */
    @Provides
    fun providePromoApi(callFactory: Call.Factory): PromoApi = PromoApi.create(callFactory)

    /**
     * Feeds the singleton ZalrezoPresence.
     */
    @Provides
    fun providePresenceApi(callFactory: Call.Factory): PresenceApi = PresenceApi.create(callFactory)

    /**
     * Feeds SyveTraRepository.
     */
    @Provides
    fun provideSyveTraApi(callFactory: Call.Factory): SyveTraApi = SyveTraApi.createApi(callFactory)

    /**
     * Feeds DeliveryAddressesRepository.
     */
    @Provides
    fun provideDeliveryAddressApi(callFactory: Call.Factory): DeliveryAddressApi = DeliveryAddressApi.create(callFactory)

    /**
     * LimitsApi takes the provider whole; LimitsIntegrations reads it.
     */
    @Provides
    fun provideLimitsApi(networkApi: CallFactoryProvider): LimitsApi = LimitsApi.create(networkApi)

    /**
     * One per app: it holds the login state that every LoginHandler caller shares.
     */
    @Provides
    @Singleton
    fun provideAuthorizationChecker(
        context: Context,
        loginScreenNavigator: AuthorizationChecker.LoginScreenNavigator,
        zalrezoSession: ChallengeStore,
        accountInfo: AccountInfo,
        authServiceRepositories: Provider<Set<@JvmSuppressWildcards AccountObserver>>,
        authEvents: AuthEvents,
        authSubscription: AuthSubscription,
        preferences: AppPreferences,
    ): AuthorizationChecker = AuthorizationChecker(
        context,
        loginScreenNavigator,
        zalrezoSession,
        accountInfo,
        authServiceRepositories,
        authEvents,
        authSubscription,
        preferences,
    )

    //endregion

    //region classes built from their constructors

    @Provides
    fun provideLimitsFormTracker(
        analytics: EventTracker,
    ): LimitsFormTracker = LimitsFormTracker(
        analytics = analytics,
    )

    /**
     * AdvertAnalytics gets its own Firebase, Mindbox and AppMetrica wrappers, since all three
     * providers are unscoped.
     */
    @Provides
    fun provideAdvertAnalytics(
        firebaseAnalytics: FirebaseAnalyticsLogger,
        mindboxAnalytics: MindboxTracker,
        appMetrica: AppMetricaLogger,
    ): AdvertAnalytics = AdvertAnalytics(
        firebaseAnalytics = firebaseAnalytics,
        mindboxAnalytics = mindboxAnalytics,
        appMetrica = appMetrica,
    )

    /**
     * Reads the singleton banner user info from provideUserInfoProvider, imported under the alias
     * DeviceUserBannerInfo.
     */
    @Provides
    fun provideAdRequestFactory(
        deviceUserBannerInfo: DeviceUserBannerInfo,
    ): AdRequestFactory = AdRequestFactory(
        deviceUserBannerInfo = deviceUserBannerInfo,
    )

    /**
     * The ScreenTrackerFactory from provideAbTestService is built from this factory.
     */
    @Provides
    fun provideStatsdTrackerFactory(
        statsdClient: EventRecorder,
        elapsedTimeProvider: ElapsedTimeProvider,
    ): StatsdTrackerFactory = StatsdTrackerFactory(
        statsdClient = statsdClient,
        elapsedTimeProvider = elapsedTimeProvider,
    )

    /**
     * Singleton adverts history. It reads DefaultSearchRepository rather than the unified
     * SearchRepository. Its converter is the one-argument ListingAdvert.Converter from
     * provideListingAdvertConverter.
     */
    @Provides
    @Singleton
    fun provideAdvertsHistoryRepository(
        searchRepository: DefaultSearchRepository,
        localStorage: AdvertsHistoryLocalStorage,
        dispatchers: DispatcherProvider,
        converter: ListingAdvert.Converter,
    ): AdvertsHistoryRepository = AdvertsHistoryRepository(
        searchRepository = searchRepository,
        localStorage = localStorage,
        dispatchers = dispatchers,
        converter = converter,
    )

    /**
     * Singleton syncer combining the notification center API, the activity-time store,
     * LoginHandler and a Clock. provideUserTracker puts it into the account observer set, which is
     * why its LoginHandler dependency shapes the Provider-based set in AuthorizationChecker.
     */
    @Provides
    @Singleton
    fun provideMindboxSubscriptionsSyncer(
        notificationCenterApi: NotificationCenterApi,
        mindboxPrefs: ActivityTimeStore,
        dispatchers: DispatcherProvider,
        authorizationApi: LoginHandler,
        clock: Clock,
    ): MindboxSubscriptionsSyncer = MindboxSubscriptionsSyncer(
        notificationCenterApi = notificationCenterApi,
        mindboxPrefs = mindboxPrefs,
        dispatchers = dispatchers,
        authorizationApi = authorizationApi,
        clock = clock,
    )

    /**
     * Unscoped; provideBasketRepository passes one tracker, shared by the add, remove and update
     * use cases.
     */
    @Provides
    fun provideBasketEcommerceTracker(
        pulseAnalytics: EventTracker,
    ): BasketEcommerceTracker = BasketEcommerceTracker(
        pulseAnalytics = pulseAnalytics,
    )

    /**
     * Unscoped, but each instance joins the singleton CacheDataHolder from provideBookingHelper
     * with Filters, so all instances share that one holder.
     */
    @Provides
    fun provideBookingFilterRepository(
        cacheDataSource: CacheDataHolder,
        filter: Filters,
    ): BookingFilterRepository = BookingFilterRepository(
        cacheDataSource = cacheDataSource,
        filter = filter,
    )

    /**
     * Singleton catalog repository over CatalogApi and the dispatchers.
     */
    @Provides
    @Singleton
    fun provideCatalogRepository(
        catalogApi: CatalogApi,
        dispatchers: DispatcherProvider,
    ): CatalogRepository = CatalogRepository(
        catalogApi = catalogApi,
        dispatchers = dispatchers,
    )

    /**
     * Singleton over the custom templates API.
     */
    @Provides
    @Singleton
    fun provideCustomTemplatesRepository(
        customTemplatesApi: CustomTemplatesApi,
        dispatchers: DispatcherProvider,
    ): CustomTemplatesRepository = CustomTemplatesRepository(
        customTemplatesApi = customTemplatesApi,
        dispatchers = dispatchers,
    )

    /**
     * Singleton over the message templates API.
     */
    @Provides
    @Singleton
    fun provideMessageTemplatesRepository(
        api: MessageTemplatesApi,
        dispatchers: DispatcherProvider,
    ): MessageTemplatesRepository = MessageTemplatesRepository(
        api = api,
        dispatchers = dispatchers,
    )

    /**
     * Singleton; formats through DeliveryAddressMapper, a new mapper from
     * provideDeliveryAddressMapper.
     */
    @Provides
    @Singleton
    fun provideDeliveryAddressesRepository(
        deliveryAddressesApi: DeliveryAddressApi,
        deliveryAddressesFormatter: DeliveryAddressMapper,
    ): DeliveryAddressesRepository = DeliveryAddressesRepository(
        deliveryAddressesApi = deliveryAddressesApi,
        deliveryAddressesFormatter = deliveryAddressesFormatter,
    )

    /**
     * Singleton over SyveTraApi.
     */
    @Provides
    @Singleton
    fun provideSyveTraRepository(
        syveTraApi: SyveTraApi,
        dispatchers: DispatcherProvider,
    ): SyveTraRepository = SyveTraRepository(
        syveTraApi = syveTraApi,
        dispatchers = dispatchers,
    )

    /**
     * Unscoped: a new DeliveryApi and a new integrations object per injection.
     */
    @Provides
    fun provideDeliveryAIIntegrations(
        deliveryApi: DeliveryApi,
        dispatchers: DispatcherProvider,
    ): DeliveryAIIntegrations = DeliveryAIIntegrations(
        deliveryApi = deliveryApi,
        dispatchers = dispatchers,
    )

    /**
     * Unscoped, with its own DeliveryApi.
     */
    @Provides
    fun provideDeliveryAdViewInteractor(
        deliveryApi: DeliveryApi,
    ): DeliveryAdViewInteractor = DeliveryAdViewInteractor(
        deliveryApi = deliveryApi,
    )

    /**
     * Singleton favorites repository holding the singleton FavoritesCache. DefaultSearchRepository
     * and FavoriteAnalyticsUseCase reach that same cache through it. Its AnalyticsTracker is the
     * unscoped aggregator, built anew for this repository.
     */
    @Provides
    @Singleton
    fun provideFavoritesRepository(
        favoritesApi: FavoritesApi,
        favoritesApiNew: FavoritesApiNew,
        tracker: FavoriteTracker,
        analyticsTracker: AnalyticsTracker,
        dispatchers: DispatcherProvider,
        favoritesCache: FavoritesCache,
        favoritesApiVersionHelper: AppPreferencesCheck,
    ): FavoritesRepository = FavoritesRepository(
        favoritesApi = favoritesApi,
        favoritesApiNew = favoritesApiNew,
        tracker = tracker,
        analyticsTracker = analyticsTracker,
        dispatchers = dispatchers,
        favoritesCache = favoritesCache,
        favoritesApiVersionHelper = favoritesApiVersionHelper,
    )

    /**
     * Singleton over the complain API.
     */
    @Provides
    @Singleton
    fun provideFeedbackComplainRepository(
        api: FeedbackComplainApi,
        dispatchersProvider: DispatcherProvider,
    ): FeedbackComplainRepository = FeedbackComplainRepository(
        api = api,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * Singleton over the image uploader API.
     */
    @Provides
    @Singleton
    fun provideFeedbackImageUploaderRepository(
        api: FeedbackImageUploaderApi,
    ): FeedbackImageUploaderRepository = FeedbackImageUploaderRepository(
        api = api,
    )

    /**
     * Singleton; combines the input and command APIs with FeedbackInputMapper.
     */
    @Provides
    @Singleton
    fun provideFeedbackInputRepository(
        feedbackInputIxleViaApi: FeedbackInputIxleViaApi,
        feedbackCommandApi: FeedbackCommandApi,
        feedbackInputDataFormatter: FeedbackInputMapper,
        dispatchersProvider: DispatcherProvider,
    ): FeedbackInputRepository = FeedbackInputRepository(
        feedbackInputIxleViaApi = feedbackInputIxleViaApi,
        feedbackCommandApi = feedbackCommandApi,
        feedbackInputDataFormatter = feedbackInputDataFormatter,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * Singleton over the buyers API.
     */
    @Provides
    @Singleton
    fun provideFeedbackIxleViaRepository(
        api: FeedbackBuyersApi,
    ): FeedbackIxleViaRepository = FeedbackIxleViaRepository(
        api = api,
    )

    /**
     * Singleton over the photos API.
     */
    @Provides
    @Singleton
    fun provideFeedbackPhotosRepository(
        api: FeedbacksPhotosApi,
    ): FeedbackPhotosRepository = FeedbackPhotosRepository(
        api = api,
    )

    /**
     * Singleton; takes its own command API instance, separate from FeedbackInputRepository's.
     */
    @Provides
    @Singleton
    fun provideFeedbacksRepository(
        api: FeedbacksApi,
        feedbackCommandApi: FeedbackCommandApi,
    ): FeedbacksRepository = FeedbacksRepository(
        api = api,
        feedbackCommandApi = feedbackCommandApi,
    )

    /**
     * Unscoped; each saver gets a new SearchPreferences from provideSearchPreferences plus the
     * query composer and strings.
     */
    @Provides
    fun provideSearchStateSaver(
        searchPreferences: SearchPreferences,
        filterQueryComposer: FilterQueryComposer,
        resources: StringProvider,
    ): SearchStateSaver = SearchStateSaver(
        searchPreferences = searchPreferences,
        filterQueryComposer = filterQueryComposer,
        resources = resources,
    )

    /**
     * Singleton geo repository; the selector receives it as zalrezoSuggestRepository.
     */
    @Provides
    @Singleton
    fun provideGeoDataRepository(
        yandexGeoCoderApi: YandexGeoCoderApi,
        dispatchersProvider: DispatcherProvider,
        suggestFormatter: SuggestResponseMapper,
    ): GeoRepository = GeoRepository(
        yandexGeoCoderApi = yandexGeoCoderApi,
        dispatchersProvider = dispatchersProvider,
        suggestFormatter = suggestFormatter,
    )

    /**
     * Unscoped selector between the Yandex suggester and GeoRepository; SuggestRepositorySelector
     * decides which one answers.
     */
    @Provides
    fun provideSuggestRepositorySelector(
        yandexSuggestRepository: YandexSuggesterRepository,
        zalrezoSuggestRepository: GeoRepository,
    ): SuggestRepositorySelector = SuggestRepositorySelector(
        yandexSuggestRepository = yandexSuggestRepository,
        zalrezoSuggestRepository = zalrezoSuggestRepository,
    )

    /**
     * Singleton, so one presence instance runs over the CoroutineScope, the foreground observer,
     * the auth events and LoginHandler.
     */
    @Provides
    @Singleton
    fun provideZalrezoPresence(
        presenceApi: PresenceApi,
        scope: CoroutineScope,
        foregroundInfo: ForegroundObserver,
        authEvents: AuthEvents,
        authorizationApi: LoginHandler,
    ): ZalrezoPresence = ZalrezoPresence(
        presenceApi = presenceApi,
        scope = scope,
        foregroundInfo = foregroundInfo,
        authEvents = authEvents,
        authorizationApi = authorizationApi,
    )

    /**
     * Singleton; receives AuthSubscription and the CoroutineScope along with the promo API and
     * formatter.
     */
    @Provides
    @Singleton
    fun provideMenuPromoRepository(
        promoApi: PromoApi,
        authSubscription: AuthSubscription,
        menuPromoFormatter: MenuPromoFormatter,
        dispatchersProvider: DispatcherProvider,
        coroutineScope: CoroutineScope,
    ): MenuPromoRepository = MenuPromoRepository(
        promoApi = promoApi,
        authSubscription = authSubscription,
        menuPromoFormatter = menuPromoFormatter,
        dispatchersProvider = dispatchersProvider,
        coroutineScope = coroutineScope,
    )

    /**
     * Singleton. It needs AuthRepository, so building it also builds the captcha manager and the
     * auth error mapper.
     */
    @Provides
    @Singleton
    fun provideActivationRepository(
        activationApi: ActivationApi,
        authorizationApi: LoginHandler,
        loginInteractor: AuthSessionManager,
        authRepository: AuthRepository,
    ): ActivationRepository = ActivationRepository(
        activationApi = activationApi,
        authorizationApi = authorizationApi,
        loginInteractor = loginInteractor,
        authRepository = authRepository,
    )

    /**
     * Singleton; it keeps the one CaptchaManagerImpl, with its SafetyDetect client, that it
     * receives when first built.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        authApi: AuthApi,
        captchaManager: CaptchaManager,
        authSessionManager: AuthSessionManager,
        authErrorFormatter: AuthErrorMapper,
        zalrezoSession: ChallengeStore,
    ): AuthRepository = AuthRepository(
        authApi = authApi,
        captchaManager = captchaManager,
        authSessionManager = authSessionManager,
        authErrorFormatter = authErrorFormatter,
        zalrezoSession = zalrezoSession,
    )

    /**
     * Singleton; unlike the other auth repositories it takes no AuthSessionManager, only the API,
     * account info and the auth event sources.
     */
    @Provides
    @Singleton
    fun provideResetPasswordRepository(
        authApi: AuthApi,
        accountInfo: AccountInfo,
        authEvents: AuthEvents,
        authSubscription: AuthSubscription,
    ): ResetPasswordRepository = ResetPasswordRepository(
        authApi = authApi,
        accountInfo = accountInfo,
        authEvents = authEvents,
        authSubscription = authSubscription,
    )

    /**
     * Singleton over the social auth API, its own AuthSessionManager and an AuthErrorMapper.
     */
    @Provides
    @Singleton
    fun provideSocialAuthRepository(
        socialNetworkAuthApi: SocialNetworkAuthApi,
        authSessionManager: AuthSessionManager,
        authErrorFormatter: AuthErrorMapper,
    ): SocialAuthRepository = SocialAuthRepository(
        socialNetworkAuthApi = socialNetworkAuthApi,
        authSessionManager = authSessionManager,
        authErrorFormatter = authErrorFormatter,
    )

    /**
     * One AuthSubscription per component over AccountInfo and ChallengeStore.
     * AuthorizationChecker, CountersRepository, MenuPromoRepository, ResetPasswordRepository and
     * NewFavoritesEnabledCounterRepository share it.
     */
    @Provides
    @Singleton
    fun provideAuthSubscription(
        accountInfo: AccountInfo,
        zalrezoSession: ChallengeStore,
    ): AuthSubscription = AuthSubscription(
        accountInfo = accountInfo,
        zalrezoSession = zalrezoSession,
    )

    /**
     * Singleton over SubscriptionsApi, with AuthSubscription and the CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideNewFavoritesEnabledCounterRepository(
        subscriptionsApi: SubscriptionsApi,
        dispatchers: DispatcherProvider,
        authSubscription: AuthSubscription,
        coroutineScope: CoroutineScope,
    ): NewFavoritesEnabledCounterRepository = NewFavoritesEnabledCounterRepository(
        subscriptionsApi = subscriptionsApi,
        dispatchers = dispatchers,
        authSubscription = authSubscription,
        coroutineScope = coroutineScope,
    )

    /**
     * Singleton; joins UserInfoApi with the ChallengeStore, LoginHandler and auth events.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        api: UserInfoApi,
        session: ChallengeStore,
        authorization: LoginHandler,
        authEvents: AuthEvents,
    ): AccountRepository = AccountRepository(
        api = api,
        session = session,
        authorization = authorization,
        authEvents = authEvents,
    )

    /**
     * Singleton; reads the same PrefsStore that backs AccountInfo, given here as
     * accountPreferences.
     */
    @Provides
    @Singleton
    fun provideLoggedUserInfoRepository(
        api: UserInfoApi,
        accountPreferences: PrefsStore,
        dispatchers: DispatcherProvider,
    ): LoggedUserInfoRepository = LoggedUserInfoRepository(
        api = api,
        accountPreferences = accountPreferences,
        dispatchers = dispatchers,
    )

    /**
     * Singleton over its own UserInfoApi instance.
     */
    @Provides
    @Singleton
    fun provideUserInfoRepository(
        api: UserInfoApi,
        dispatchers: DispatcherProvider,
    ): UserInfoRepository = UserInfoRepository(
        api = api,
        dispatchers = dispatchers,
    )

    /**
     * Unscoped; each instance holds its own LimitsApi.
     */
    @Provides
    fun provideLimitsIntegrations(
        limitsApi: LimitsApi,
        dispatchersProvider: DispatcherProvider,
    ): LimitsIntegrations = LimitsIntegrations(
        limitsApi = limitsApi,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * Takes the analytics aggregator; since that is unscoped, each handler has its own aggregator.
     */
    @Provides
    fun provideReplyReminderHandler(
        tracker: AnalyticsTracker,
    ): ReplyReminderHandler = ReplyReminderHandler(
        tracker = tracker,
    )

    /**
     * Unscoped. DefaultSearchRepository, FavoritesRepository, FavoritesCache and
     * FavoriteAnalyticsUseCase each receive their own instance.
     */
    @Provides
    fun provideAppPreferencesCheck(
        appPreferences: AppPreferences,
    ): AppPreferencesCheck = AppPreferencesCheck(
        appPreferences = appPreferences,
    )

    //endregion

    //region spine: trackers, location, downloads
    /**
     * One Airbridge tracker for the app: the analytics aggregator and the web view handler send
     * through it.
     */
    @Provides
    @Singleton
    fun provideAirbridgeAnalytics(): AirbridgeTracker = AirbridgeAnalyticsTracker()

    /**
     * A new EcommerceReporter per injection.
     */
    @Provides
    fun provideEcommerceReporter(): EcommerceReporter = EcommerceReporter()

    /**
     * DownloaderModule builds the scheduler from the Context on each injection.
     */
    @Provides
    fun provideDownloadScheduler(context: Context): DownloadScheduler = DownloaderModule.provideDownloader(context)

    /**
     * ConnectionFactory builds the location provider with a new PermissionManagerImpl from
     * providePermissionManager.
     */
    @Provides
    fun provideLocationProvider(context: Context, permissions: PermissionManager): BaseLocationProvider =
        ConnectionFactory.create(context, permissions)

    /**
     * MfaApi is created from the Call.Factory binding.
     */
    @Provides
    fun provideMfaApi(callFactory: Call.Factory): MfaApi = MfaApi.create(callFactory)

    /**
     * A new SearchPreferences over the Context per injection; SearchStateSaver takes one.
     */
    @Provides
    fun provideSearchPreferences(context: Context): SearchPreferences = SearchPreferences(context)

    /**
     * FavoriteTracker takes the AppMetrica logger and the aggregator; FavoritesRepository receives
     * it.
     */
    @Provides
    fun provideFavoriteTracker(appMetrica: AppMetricaLogger, tracker: AnalyticsTracker): FavoriteTracker =
        FavoriteTracker(appMetrica, tracker)

    /**
     * Formatter for the menu promo, built over the locale.
     */
    @Provides
    fun provideMenuPromoFormatter(locale: LocaleSource): MenuPromoFormatter = MenuPromoFormatter(locale)

    /**
     * Singleton over SharedPreferencesProvider and the CoroutineScope; AdvertsHistoryRepository
     * holds it.
     */
    @Provides
    @Singleton
    fun provideAdvertsHistoryLocalStorage(
        sharedPreferencesProvider: SharedPreferencesProvider,
        scope: CoroutineScope,
    ): AdvertsHistoryLocalStorage = AdvertsHistoryLocalStorage(sharedPreferencesProvider, scope)

    /**
     * Unscoped; DeliveryAddressesRepository keeps the one it is built with.
     */
    @Provides
    fun provideDeliveryAddressMapper(resourcesProvider: StringProvider): DeliveryAddressMapper =
        DeliveryAddressMapper(resourcesProvider)

    //endregion

    //region repositories the feature graphs read from the app graph
    /**
     * The listing repository, built from the same parts as the listing screen's graph builds it
     * (app.listing.di.DaggerListingComponent with ListingModule2). Those parts are unscoped there, so each
     * one that is read twice (converter, adverts interactor, tracker with its sorter) is built twice here too.
     */
    @Provides
    fun provideListingRepository(
        searchRepository: SearchRepository,
        defaultSearchRepository: DefaultSearchRepository,
        resourcesProvider: StringProvider,
        appLocale: LocaleSource,
        filters: Filters,
        filterQueryComposer: FilterQueryComposer,
        firebaseAnalytics: AnalyticsLogger,
        screenTrackerFactory: ScreenTrackerFactory,
        tracker: AnalyticsTracker,
        appProvider: ApplicationProvider,
        networkApi: CallFactoryProvider,
        mediator: FeatureProvider,
        dispatchers: DispatcherProvider,
        random: Random,
        advertsHistoryRepository: AdvertsHistoryRepository,
        getGeoAdvertsCoordinatesInteractor: GetGeoAdvertsCoordinatesInteractor,
        adStore: FilterSearchParams,
        bookingFilterStore: MutableValueHolder<BookingFilterContent>,
    ): ListingRepository {
        // Local factory: each call makes a new Converter with the three-argument constructor, not
        // the graph's one-argument converter from provideListingAdvertConverter. It runs three
        // times per ListingRepository: once in each of the two advertsInteractor() calls and once
        // for MultiRegionRepository.
        fun converter() = ListingAdvert.Converter(resourcesProvider, appLocale, filters)
        // Called twice below, for SearchAdvertsInteractor and for AdvertsFetcher. The search and
        // VIP paths therefore hold separate AdvertsInteractor instances over the same
        // SearchRepository and Filters.
        fun advertsInteractor() = AdvertsInteractor(searchRepository, converter(), filters)
        // Called twice, for SearchAdvertsInteractor and for the tracker field. Each call asks
        // ListingModule2 for a listing adapter and a screen performance tracker, and
        // intelligentSlider asks for one more adapter, so three provideListingAdapter calls run
        // per repository.
        fun listingTracker() = ListingTracker(
            firebaseAnalytics,
            ListingModule2.provideListingAdapter(appProvider),
            ListingModule2.provideScreenPerformanceTracker(screenTrackerFactory),
            tracker,
        )
        // Unscoped, so each injection of ListingRepository rebuilds this whole tree, including the
        // stories, sections config and filter repositories and their APIs. The singletons passed
        // in (both search repositories, adverts history, the booking filter holder) are shared
        // across builds.
        return ListingRepository(
            searchAdvertsInteractor = SearchAdvertsInteractor(advertsInteractor(), filters, filterQueryComposer, listingTracker()),
            storiesInteractor = StoriesInteractor(ListingModule2.provideStoriesApi(networkApi), mediator, dispatchers),
            appLocale = appLocale,
            vipProvider = ListingVipProvider(AdvertsFetcher(advertsInteractor(), filterQueryComposer, filters), random),
            intelligentSlider = ListingModule2.provideListingAdapter(appProvider),
            multiRegionRepository = MultiRegionRepository(
                defaultSearchRepository, filters, filterQueryComposer, dispatchers, resourcesProvider, converter(),
            ),
            tracker = listingTracker(),
            advertsHistoryRepository = advertsHistoryRepository,
            searchRepository = searchRepository,
            filterQueryComposer = filterQueryComposer,
            filterRepository = FilterRepository(
                filters, dispatchers, adStore, resourcesProvider, ParameterValueMapper(appLocale, resourcesProvider),
                bookingFilterStore,
            ),
            getGeoAdvertsCoordinatesInteractor = getGeoAdvertsCoordinatesInteractor,
            sectionsConfigRepository = SectionsConfigRepository(dispatchers, ListingModule2.provideSectionsConfigApi(networkApi)),
            resources = resourcesProvider,
        )
    }

    /**
     * Singleton favorites cache; it takes LoginHandler alongside both favorites APIs and the
     * version check.
     */
    @Provides
    @Singleton
    fun provideFavoritesCache(
        authorizationApi: LoginHandler,
        favoritesApi: FavoritesApi,
        favoritesApiNew: FavoritesApiNew,
        favoritesApiVersionHelper: AppPreferencesCheck,
    ): FavoritesCache = FavoritesCache(
        authorizationApi = authorizationApi,
        favoritesApi = favoritesApi,
        favoritesApiNew = favoritesApiNew,
        favoritesApiVersionHelper = favoritesApiVersionHelper,
    )

    /**
     * Unscoped use case over the singleton FavoritesRepository.
     */
    @Provides
    fun provideFavoriteAnalyticsUseCase(
        favoritesRepository: FavoritesRepository,
        favoritesApiVersionHelper: AppPreferencesCheck,
    ): FavoriteAnalyticsUseCase = FavoriteAnalyticsUseCaseImpl(
        favoritesRepository = favoritesRepository,
        favoritesApiVersionHelper = favoritesApiVersionHelper,
    )

    /**
     * Created from networkApi.defaultCallFactory rather than the Call.Factory binding or the
     * provider whole, as are the APIs that follow.
     */
    @Provides
    fun provideTotalSalesApi(networkApi: CallFactoryProvider): TotalSalesApi =
        TotalSalesApi.create(networkApi.defaultCallFactory)

    /**
     * Singleton; keeps the TotalSalesApi it was built with.
     */
    @Provides
    @Singleton
    fun provideTotalSalesRepository(api: TotalSalesApi): TotalSalesRepository =
        TotalSalesRepositoryImpl(api)

    /**
     * RaltaVioApi is internal to its module, so it is built here rather than bound on its own.
     */
    @Provides
    @Singleton
    fun provideRaltaVioRepository(
        networkApi: CallFactoryProvider,
        dispatcher: DispatcherProvider,
    ): RaltaVioRepository = RaltaVioRepositoryImpl(
        raltaVioApi = RaltaVioApi.createApi(networkApi.defaultCallFactory),
        dispatcher = dispatcher,
    )

    /** The paid services API, as the my-ads and app news graphs build it (VasModule, AppNewsModule). */
    @Provides
    fun provideVasApi(networkApi: CallFactoryProvider): VasApi = VasApi.createService(networkApi.defaultCallFactory)

    /**
     * VasRepository and PaymentsRepository below are both unscoped and built over VasApi. Each of
     * them receives its own VasApi instance.
     */
    @Provides
    fun provideVasRepository(vasApi: VasApi): VasRepository = VasRepositoryImpl(vasApi)

    /**
     * Same VasApi source as VasRepository, with a separate instance.
     */
    @Provides
    fun providePaymentsRepository(vasApi: VasApi): PaymentsRepository = PaymentsRepositoryImpl(vasApi)

    /** The legacy wallet payment API, which the wallet repository reads the refill methods from. */
    @Provides
    fun provideWalletPaymentApi(networkApi: CallFactoryProvider): WalletPaymentApi =
        WalletPaymentApi.createApi(networkApi.defaultCallFactory)

    /**
     * Unscoped; the singleton FenvaTiaRepository keeps one.
     */
    @Provides
    fun provideFenvaTiaApi(networkApi: CallFactoryProvider): FenvaTiaApi =
        FenvaTiaApi.createFenvaTiaApi(networkApi.defaultCallFactory)

    /**
     * Singleton over FenvaTiaApi and the dispatchers.
     */
    @Provides
    @Singleton
    fun provideFenvaTiaRepository(
        fenvaTiaApi: FenvaTiaApi,
        dispatchersProvider: DispatcherProvider,
    ): FenvaTiaRepository = FenvaTiaRepositoryImpl(
        fenvaTiaApi = fenvaTiaApi,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * MapApi is unscoped; the three singleton map repositories below each capture their own
     * instance.
     */
    @Provides
    fun provideMapApi(networkApi: CallFactoryProvider): MapApi =
        MapApi.create(networkApi.defaultCallFactory)

    /**
     * LocationRepository is served by GeoBoundsRepositoryImpl, once per component.
     */
    @Provides
    @Singleton
    fun provideGeoBoundsRepository(mapApi: MapApi): LocationRepository =
        GeoBoundsRepositoryImpl(mapApi)

    /**
     * StationGeoBoxRepository is served by GetMetroStationRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideStationGeoBoxRepository(
        mapApi: MapApi,
        dispatchersProvider: DispatcherProvider,
    ): StationGeoBoxRepository = GetMetroStationRepositoryImpl(
        mapApi = mapApi,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * MicroDistrictGeoBoxRepository is served by GetMicroDistrictsRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideMicroDistrictGeoBoxRepository(
        mapApi: MapApi,
        dispatchersProvider: DispatcherProvider,
    ): MicroDistrictGeoBoxRepository = GetMicroDistrictsRepositoryImpl(
        mapApi = mapApi,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * Singleton; searches through the unified SearchRepository and shares the booking filter
     * holder with the listing's FilterRepository.
     */
    @Provides
    @Singleton
    fun provideGeoAdvertsRepository(
        unifiedSearchRepository: SearchRepository,
        dispatchers: DispatcherProvider,
        filters: Filters,
        bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
    ): AdsRepository = GeoAdvertsRepositoryImpl(
        unifiedSearchRepository = unifiedSearchRepository,
        dispatchers = dispatchers,
        filters = filters,
        bookingSerializedStorage = bookingSerializedStorage,
    )

    /**
     * Unscoped interactor over the singleton geo adverts and geo bounds repositories;
     * provideListingRepository takes one for each ListingRepository it builds.
     */
    @Provides
    fun provideGetGeoAdvertsCoordinatesInteractor(
        geoAdvertsRepository: AdsRepository,
        geoBoundsRepository: LocationRepository,
        dispatchersProvider: DispatcherProvider,
    ): GetGeoAdvertsCoordinatesInteractor = GetGeoAdvertsCoordinatesInteractorImpl(
        geoAdvertsRepository = geoAdvertsRepository,
        geoBoundsRepository = geoBoundsRepository,
        dispatchersProvider = dispatchersProvider,
    )

    /**
     * MyAdsApiModule is constructed anew for each of these three API provisions.
     */
    @Provides
    fun provideLocalizedConfigsApi(networkApi: CallFactoryProvider): LocalizedConfigsApi =
        MyAdsApiModule().provideLocalizedConfigsApi(networkApi)

    /**
     * Feeds MyAdsApiRepositoryImpl together with the rewritten API.
     */
    @Provides
    fun provideMyAdsApiBlocket(networkApi: CallFactoryProvider): MyAdsApiBlocket =
        MyAdsApiModule().provideMyAdsApiBlocket(networkApi)

    /**
     * Feeds MyAdsApiRepositoryImpl together with the Blocket API.
     */
    @Provides
    fun provideMyAdsApiRewritten(networkApi: CallFactoryProvider): MyAdsApiRewritten =
        MyAdsApiModule().provideMyAdsApiRewritten(networkApi)

    /**
     * Singleton my-ads repository over both my-ads APIs.
     */
    @Provides
    @Singleton
    fun provideMyAdsRepository(
        myAdsApiRewritten: MyAdsApiRewritten,
        myAdsApiBlocket: MyAdsApiBlocket,
        dispatchers: DispatcherProvider,
    ): MyAdsRepository = MyAdsApiRepositoryImpl(
        myAdsApiRewritten = myAdsApiRewritten,
        myAdsApiBlocket = myAdsApiBlocket,
        dispatchers = dispatchers,
    )

    /**
     * Singleton built over the singleton MyAdsRepository, so advert modifications and the my-ads
     * list go through one repository instance.
     */
    @Provides
    @Singleton
    fun provideAdvertModificationRepository(
        myAdsApiRepository: MyAdsRepository,
        dispatcher: DispatcherProvider,
    ): AdvertModificationRepository = AdvertModificationRepositoryImpl(
        myAdsApiRepository = myAdsApiRepository,
        dispatcher = dispatcher,
    )

    /**
     * Singleton over LocalizedConfigsApi.
     */
    @Provides
    @Singleton
    fun provideLocalizedConfigRepository(
        dispatchersProvider: DispatcherProvider,
        localizedConfigsApi: LocalizedConfigsApi,
    ): LocalizedConfigRepository = LocalizedConfigRepositoryImpl(
        dispatchersProvider = dispatchersProvider,
        localizedConfigsApi = localizedConfigsApi,
    )

    /**
     * One-argument converter, unscoped. AdvertsHistoryRepository and provideAdvertItemsSource take
     * it, while provideListingRepository builds its own three-argument ones.
     */
    @Provides
    fun provideListingAdvertConverter(resources: StringProvider): ListingAdvert.Converter =
        ListingAdvert.Converter(resources)

    /** The map screen's advert cards (MapFeatureDependencies.advertMapper): header, body and footer mappers over the converter. */
    @Provides
    fun provideAdvertItemsSource(
        converter: ListingAdvert.Converter,
        resources: StringProvider,
        ribbonsInteractor: RibbonsInteractor,
        appLocale: LocaleSource,
        accountInfo: AccountInfo,
        dispatchers: DispatcherProvider,
    ): AdvertItemsSource = AdvertUIModelMapperImpl(
        converter = converter,
        advertUIHeaderMapper = AdvertUIHeaderMapper(GetRibbonUIModelUseCaseImpl(ribbonsInteractor, appLocale, resources)),
        advertUIBodyMapper = AdvertWidgetItemsMapper(AdvertPriceFormatter(resources), MonthlyPaymentFormatter(resources), resources),
        advertUIFooterMapper = AdvertItemsMapper(),
        accountInfo = accountInfo,
        dispatchersProvider = dispatchers,
    )

    /**
     * FeedbackSegmentProvider is created by ResourceRepositoryFactory from the string provider.
     */
    @Provides
    fun provideFeedbackSegmentProvider(resourcesProvider: StringProvider): FeedbackSegmentProvider =
        ResourceRepositoryFactory.create(resourcesProvider)

    /**
     * No class implements VerificationServiceRepository, so there is nothing to reset.
     */
    @Provides
    fun provideVerificationServiceRepositories(): Set<@JvmSuppressWildcards VerificationServiceRepository> =
        emptySet()

    /**
     * VerificationLauncher is the VerifyHandler. It receives the empty repository set above, so
     * anything it does per repository runs over no elements.
     */
    @Provides
    fun provideVerifyHandler(
        context: Context,
        accountInfo: AccountInfo,
        verificationScreenNavigator: VerificationLauncher.IntentFactory,
        verificationServiceRepositories: Set<@JvmSuppressWildcards VerificationServiceRepository>,
    ): VerifyHandler = VerificationLauncher(
        context = context,
        accountInfo = accountInfo,
        verificationScreenNavigator = verificationScreenNavigator,
        verificationServiceRepositories = verificationServiceRepositories,
    )

    /**
     * VerificationFlow is the Checkable, combining a new VerifyHandler from provideVerifyHandler
     * with LoginHandler.
     */
    @Provides
    fun provideCheckable(
        verificationApi: VerifyHandler,
        authorizationApi: LoginHandler,
    ): Checkable = VerificationFlow(
        verificationApi = verificationApi,
        authorizationApi = authorizationApi,
    )

    /**
     * Unscoped; the singleton basket repository holds one.
     */
    @Provides
    fun provideBasketApi(networkApi: CallFactoryProvider): BasketApi =
        BasketApi.create(networkApi.defaultCallFactory)

    /**
     * Singleton basket with six use cases over one BasketApi instance. Add, remove and update also
     * report through the one BasketEcommerceTracker, while get, clean and merge do not take it. It
     * also receives AuthEvents and the CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideBasketRepository(
        basketApi: BasketApi,
        basketTracker: BasketEcommerceTracker,
        coroutineScope: CoroutineScope,
        authEvents: AuthEvents,
    ): BasketRepository = AppBasketRepository(
        getBasketUseCase = GetBasketUseCase(basketApi),
        addToBasketUseCase = AddToBasketUseCase(basketApi, basketTracker),
        removeFromBasketUseCase = RemoveFromBasketUseCase(basketApi, basketTracker),
        updateBasketUseCase = UpdateBasketUseCase(basketApi, basketTracker),
        cleanBasketUseCase = CleanBasketUseCase(basketApi),
        mergeBasketUseCase = MergeBasketUseCase(basketApi),
        scope = coroutineScope,
        authEvents = authEvents,
    )

    /**
     * Unscoped; the singleton RibbonsInteractor keeps one.
     */
    @Provides
    fun provideRibbonsApi(networkApi: CallFactoryProvider): RibbonsApi =
        RibbonsApi.createApi(networkApi.defaultCallFactory)

    /**
     * AndroidColorParser is the ColorParser the ribbons interactor receives.
     */
    @Provides
    fun provideRibbonsColorParser(): ColorParser = AndroidColorParser()

    /**
     * Singleton, so RibbonDecoratorImpl and every GetRibbonUIModelUseCaseImpl built in
     * provideAdvertItemsSource share one ribbons interactor.
     */
    @Provides
    @Singleton
    fun provideRibbonsInteractor(
        ribbonsApi: RibbonsApi,
        colorParser: ColorParser,
        dispatchers: DispatcherProvider,
    ): RibbonsInteractor = RibbonsInteractor(
        ribbonsApi = ribbonsApi,
        colorParser = colorParser,
        dispatchers = dispatchers,
    )

    /**
     * Singleton decorator over the shared ribbons interactor, the locale and the CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideRibbonDecorator(
        ribbonsInteractor: RibbonsInteractor,
        locale: LocaleSource,
        scope: CoroutineScope,
    ): RibbonDecorator = RibbonDecoratorImpl(
        ribbonsInteractor = ribbonsInteractor,
        locale = locale,
        scope = scope,
    )

    /**
     * DeeplinksApi takes the provider whole.
     */
    @Provides
    fun provideDeeplinksApi(networkApi: CallFactoryProvider): DeeplinksApi =
        DeeplinksApi.createApi(networkApi)

    /**
     * Singleton over DeeplinksApi and the dispatchers.
     */
    @Provides
    @Singleton
    fun provideDeeplinksRepository(
        dispatchers: DispatcherProvider,
        api: DeeplinksApi,
    ): DeeplinksRepository = DeeplinksRepository(dispatchers = dispatchers, api = api)

    //endregion

    //region start: banner user info, captcha, validation rules

    /**
     * The banner user info reads the locally stored account, which the start's AuthInitializer opens
     * (ZalrezoAccount.init). One per app.
     */
    @Provides
    @Singleton
    fun provideUserInfoProvider(callFactory: Call.Factory): DeviceUserBannerInfo {
        // Builds the account chain inline rather than from the graph: a new DispatchersProvider
        // (the re.core.rx.binding type, not the injected DispatcherProvider), the
        // AccountPreferencesAndroid object and an AccountApi over the injected Call.Factory. As a
        // singleton, this runs once per component.
        return UserInfoProviderImpl(
            AccountInteractor(DispatchersProvider(), AccountPreferencesAndroid, AccountApi.create(callFactory))
        )
    }

    /**
     * Unscoped: each injection creates a SafetyDetect client for the Application and a new
     * CaptchaManagerImpl with the BackendParams.RE_CAPTCHA_KEY constant. AuthRepository, being a
     * singleton, keeps the one it is built with.
     */
    @Provides
    fun provideCaptchaManager(app: Application, dispatchers: DispatcherProvider): CaptchaManager =
        CaptchaManagerImpl(SafetyDetect.getClient(app), BackendParams.RE_CAPTCHA_KEY, dispatchers)

    /** Self-employed name, surname and middle name (SettingsPersonalDataValidator's person validator). */
    @Provides
    @Named("firstRule")
    fun provideFirstRule(): Validator = NameValidator()

    /** Self-employed VAT number. */
    @Provides
    @Named("secondRule")
    fun provideSecondRule(): Validator = VatValidator()

    /** House and room numbers of the address. */
    @Provides
    @Named("thirdRule")
    fun provideThirdRule(): Validator = HouseRoomValidator()

    /** E-mail (the settings e-mail change screen's validator). */
    @Provides
    @Named("fourthRule")
    fun provideFourthRule(): Validator = EmailValidator()

    //endregion
}
