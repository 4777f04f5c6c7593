/*
 * Builds the application's object graph from one Application and hands its parts out through
 * accessor and inject methods. builder() collects the Application, build() pairs it with a new
 * AppModule, and the constructor's initialize() fills ninety-nine provider fields, ids 0 to 98,
 * without building anything yet. The first get() on such a field runs the matching case of
 * SwitchingProvider.get, which reads sibling fields of the same component and may build them
 * first; later calls return the kept result. Accessors and cases without a provider field call
 * module methods again on every request, and this class keeps nothing they return.
 */
package app.di2;

import android.app.Application;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The root graph of app.di2.AppComponent (AppModule, PassModule, ServiceModule, FilterModule, NotificationsModule, MessagingModule), in the form Dagger
 * generates with fast init: singletons are DoubleCheck'd SwitchingProviders, unscoped bindings are module calls made
 * on each request, the services map holds this component under each dependency interface (PassModule).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Created in Builder.build with no arguments and never replaced. Its instance methods, such as
   * provideDispatchers, provideAppInfo and provideAppPreferences, run again at each use, because
   * no provider field holds their results.
   */
  private final AppModule appModule;

  /**
   * Set non-null by Builder.setApplication. It is the argument to the AppModule calls that need
   * the application, such as provideContext, provideAppInfo and provideAppProvider, and to
   * provideCaptchaManager and provideAppUpdateManager.
   */
  private final Application application;

  private final DaggerAppComponent appComponent = this;

  /**
   * Each Provider field is assigned once, in initialize(), and is read both by the accessors and
   * by SwitchingProvider cases through their component reference. Declaration order differs from
   * id order: this field is id 0, while the next one is id 97.
   */
  private Provider<listing.ListingConfigProvider> provideListingConfigProviderProvider;
  /**
   * Declared second but wired as id 97, near the end of initialize(). Cases such as 39, 46, 47 and
   * 48 read it only when their own get() runs, and by then every field is set.
   */
  private Provider<by.zalrezo.re.auth.login.AuthSubscription> provideAuthSubscriptionProvider;
  /**
   * Id 1. The FilterSearchParams served by getAdStore() and filterSearchParams() and passed into
   * Filters (id 6) and into getListingRepository, so all of them share one instance.
   */
  private Provider<app.parameters.FilterSearchParams> provideParametersRepositoryProvider;
  /**
   * Id 2. Served as getFilterStore() and filterQueryComposer(). It is built over the booking
   * filter holder (id 15) and is also handed to the search state saver in
   * injectFiltersInitializer.
   */
  private Provider<by.zalrezo.filter.SearchParamsBuilder> provideBookingFiltersProvider;
  /**
   * Id 3, built from the booking search repository (id 81) and the default one (id 4). It is
   * served by getSearchRepository() and routedSearchRepository(), and the geo adverts repository
   * (id 13) reads it.
   */
  private Provider<by.zalrezo.search.SearchRepository> provideSearchRepositoryProvider;
  private Provider<by.zalrezo.search.DefaultSearchRepository> provideDefaultSearchRepositoryProvider;
  /**
   * Id 5. The StringProvider over which every ListingAdvert converter, the delivery address
   * mapper, the feedback segment provider and the search state saver are built.
   */
  private Provider<app.resources.StringProvider> provideEventReporterProvider;
  private Provider<by.zalrezo.filter.Filters> filtersProvider;
  /**
   * Id 7. The single EventRecorder behind every statsd tracker factory this class creates. The
   * factories are rebuilt per request, but each one is made over this same recorder.
   */
  private Provider<by.zalrezo.analytics.statsd.EventRecorder> provideEventRecorderProvider;
  /**
   * Id 8. The only one of the five aggregator inputs that this class keeps. Each rebuilt
   * aggregator takes this same instance, while the other four inputs come from module calls.
   */
  private Provider<analytics4.AnalyticsTracker> provideAirbridgeAnalyticsProvider;
  /**
   * Id 9. API objects in this class are made from it on demand, so its first get() also sets up
   * the interceptor chain traced at case 9.
   */
  private Provider<app.network2.CallFactoryProvider> provideNetworkApiProvider;
  /**
   * Id 10. getDependencies, webViewLauncher, featureProvider, dependencies, navigator, mediator,
   * getSecurityApi and getAnalytics all return this one kept FeatureProvider.
   */
  private Provider<app.mediator.FeatureProvider> provideMediatorProvider;
  private Provider<kotlin.random.Random> provideRandomProvider;
  /**
   * Id 12. The AdvertsHistoryRepository served under three accessor names and also held by each
   * InteractionRepositoryImpl that getInteractionRepository creates.
   */
  private Provider<by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository> provideAdvertsHistoryRepositoryProvider;
  private Provider<by.zalrezo.mapapi.data.repository.AdsRepository> provideGeoAdvertsRepositoryProvider;
  private Provider<by.zalrezo.mapapi.data.repository.LocationRepository> provideGeoBoundsRepositoryProvider;
  /**
   * Id 15. The booking filter holder. Five accessors return it, and cases 2, 6, 13 and 83 and
   * getListingRepository read it, so they all see the same stored filter content.
   */
  private Provider<app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent>> provideBookingFilterStoreProvider;
  private Provider<by.zalrezo.ribbons.ui.RibbonDecorator> provideRibbonDecoratorProvider;
  /**
   * Id 17. The AuthorizationChecker; provideAuthorizationApi wraps it into a LoginHandler, and
   * this class makes that call at each place that needs one.
   */
  private Provider<by.zalrezo.re.auth.login.AuthorizationChecker> provideAuthorizationCheckerProvider;
  private Provider<by.zalrezo.favorites.backend.FavoritesRepository> provideFavoritesRepositoryProvider;
  private Provider<by.zalrezo.basket.BasketRepository> provideBasketRepositoryProvider;
  private Provider<by.zalrezo.re.banner.provider.UserInfoProvider> provideUserInfoProviderProvider;
  /**
   * Id 21. A ChallengeStore built over the auth PreferencesStore (id 25). The interceptor
   * provider, the account and auth repositories and AuthSubscription read it.
   */
  private Provider<challenge.ChallengeStore> provideZalrezoSessionProvider;
  private Provider<by.zalrezo.core.network.interceptor.HeadersInterceptor.AnonymousIdProvider> provideRudderInterceptorProvider;
  private Provider<app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingSearchHistoryContent>> provideBookingSearchHistoryStoreProvider;
  /**
   * Id 24. One AuthEventBus: every AuthEvents that appModule.provideAuthEvents returns in this
   * class is made over it.
   */
  private Provider<app.auth.AuthEventBus> provideAuthEventBusProvider;
  /**
   * Id 25. The auth PreferencesStore behind getNetworkClient, preferencesStore and
   * getAuthLocalStorage. It is also the source of the ChallengeStore (id 21) and of the auth
   * storage passed to HeadersInterceptor (id 93).
   */
  private Provider<app.preferences2.PreferencesStore> provideAuthPreferencesStoreProvider;
  private Provider<app.preferences.SharedPreferencesProvider> provideSessionTrackerProvider;
  /**
   * Id 27. AccountInfo, built over PrefsStore (id 79). Verification, the messaging mappers,
   * notifications, news, AuthSubscription and several initializers read it.
   */
  private Provider<app.account.AccountInfo> provideAccountInfoProvider;
  private Provider<by.zalrezo.userinfo.backend.AccountRepository> provideAccountRepositoryProvider;
  private Provider<by.zalrezo.userinfo.backend.UserInfoRepository> provideUserInfoRepositoryProvider;
  private Provider<by.zalrezo.userinfo.backend.LoggedUserInfoRepository> provideLoggedUserInfoRepositoryProvider;
  private Provider<by.zalrezo.geo.data.GeoRepository> provideGeoDataRepositoryProvider;
  private Provider<by.zalrezo.ribbons.interactor.RibbonsInteractor> provideRibbonsInteractorProvider;
  private Provider<by.zalrezo.myadsapi.repository.myads.MyAdsRepository> provideMyAdsRepositoryProvider;
  private Provider<by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository> provideLocalizedConfigRepositoryProvider;
  private Provider<by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository> provideAdvertModificationRepositoryProvider;
  private Provider<by.zalrezo.totalsalesapi.repository.TotalSalesRepository> provideTotalSalesRepositoryProvider;
  /**
   * Id 37. The one messaging database. Every DAO in this class is fetched by passing
   * provideDatabaseProvider.get() to a MessagingModule.providers call, so all DAOs come from this
   * instance.
   */
  private Provider<by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase> provideDatabaseProvider;
  /**
   * Id 38. The concrete web socket API. getWebSocketClient() returns it typed as its interface,
   * and many messaging repositories and syncers receive this same object.
   */
  private Provider<by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApiImpl> messagingWebSocketApiImplProvider;
  /**
   * Id 39. The ZalrezoMessagesCounter passed to many appliers, event consumers and repositories
   * that change conversations, so they all work on one counter.
   */
  private Provider<by.zalrezo.messaging.base.data.ZalrezoMessagesCounter> zalrezoMessagesCounterProvider;
  /**
   * Id 40. Moshi, derived from the MoshiProvider at id 41. The booking serializers, the
   * subscriptions and statpoints APIs and the auth error mapper all use this one instance.
   */
  private Provider<com.squareup.moshi.Moshi> provideMoshiProvider;
  private Provider<network.moshi.MoshiProvider> provideMoshiProviderProvider;
  private Provider<by.zalrezo.data.MessageTemplatesRepository> provideMessageTemplatesRepositoryProvider;
  private Provider<by.zalrezo.booking.repository.BookingRepository> provideBookingRepositoryProvider;
  // @Singleton in ServiceModule: the ad view keeps the booking calendar in it, the booking filter reads it
  private final app.cachedata.CacheDataHolder provideBookingHelperInstance = ServiceModule.INSTANCE.provideBookingHelper();
  /**
   * Id 44. The CoroutineScope from appModule.provideCoroutineScope. Filters, RibbonDecorator,
   * BasketRepository, the counter repositories, presence, notifications, the history local storage
   * and the web socket client all receive this same scope.
   */
  private Provider<kotlinx.coroutines.CoroutineScope> provideCoroutineScopeProvider;
  private Provider<app.news4.AppNewsProvider> createNewsRepositoryProvider;
  private Provider<by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository> provideNewFavoritesEnabledCounterRepositoryProvider;
  private Provider<by.zalrezo.promo.data.MenuPromoRepository> provideMenuPromoRepositoryProvider;
  private Provider<by.zalrezo.counters.data.CountersRepository> provideCountersRepositoryProvider;
  private Provider<by.zalrezo.re.auth.data.AuthRepository> provideAuthRepositoryProvider;
  private Provider<by.zalrezo.catalog.backend.CatalogRepository> provideCatalogRepositoryProvider;
  private Provider<by.zalrezo.delivery.legacy.SyveTraRepository> provideSyveTraRepositoryProvider;
  private Provider<by.zalrezo.delivery.data.DeliveryAddressesRepository> provideDeliveryAddressesRepositoryProvider;
  private Provider<by.zalrezo.pushnotifications.ZalrezoNotifications> provideZalrezoNotificationsProvider;
  private Provider<notifications.MessagingSettings> messagingSettingsProvider;
  private Provider<by.zalrezo.deeplinks.base.DeeplinksRepository> provideDeeplinksRepositoryProvider;
  private Provider<by.zalrezo.re.auth.data.SocialAuthRepository> provideSocialAuthRepositoryProvider;
  private Provider<by.zalrezo.re.auth.data.ResetPasswordRepository> provideResetPasswordRepositoryProvider;
  private Provider<by.zalrezo.re.auth.data.ActivationRepository> provideActivationRepositoryProvider;
  private Provider<by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository> provideMicroDistrictGeoBoxRepositoryProvider;
  private Provider<by.zalrezo.mapapi.data.repository.StationGeoBoxRepository> provideStationGeoBoxRepositoryProvider;
  private Provider<by.zalrezo.vashistoryapi.data.FenvaTiaRepository> provideFenvaTiaRepositoryProvider;
  private Provider<by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository> provideRaltaVioRepositoryProvider;
  private Provider<by.zalrezo.data.CustomTemplatesRepository> provideCustomTemplatesRepositoryProvider;
  private Provider<by.zalrezo.messaging.base.data.attachments.AttachmentsRepository> attachmentsRepositoryProvider;
  /**
   * Id 65. One MutableStateFlow. MessagingEventsRepositoryNew (id 91) receives it as is, and
   * getConversationIntegrationsFlow hands it out as a read-only StateFlow.
   */
  private Provider<kotlinx.coroutines.flow.MutableStateFlow<kotlin.Pair<java.lang.String, by.zalrezo.messaging.base.database.entities.ConversationIntegration>>> provideConversationIntegrationsChangesProvider;
  private Provider<by.zalrezo.messaging.base.data.conversation.ConversationSyncer> conversationSyncerProvider;
  private Provider<by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer> inboxPaginationSyncerProvider;
  private Provider<by.zalrezo.messaging.base.data.InfoAreaRepository> infoAreaRepositoryProvider;
  private Provider<by.zalrezo.messaging.base.ZalrezoMessagingInitializer> zalrezoMessagingInitializerProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbackInputRepository> provideFeedbackInputRepositoryProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbackComplainRepository> provideFeedbackComplainRepositoryProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbackIxleViaRepository> provideFeedbackIxleViaRepositoryProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbackPhotosRepository> provideFeedbackPhotosRepositoryProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbacksRepository> provideFeedbacksRepositoryProvider;
  private Provider<by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository> provideFeedbackImageUploaderRepositoryProvider;
  private Provider<by.zalrezo.mycardsapi.datasource.MyCardsRepository> provideMyCardsRepositoryProvider;
  private Provider<by.zalrezo.presence.data.ZalrezoPresence> provideZalrezoPresenceProvider;
  private Provider<by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer> provideMindboxSubscriptionsSyncerProvider;
  private Provider<app.account.PrefsStore> providePrefsStoreProvider;
  private Provider<by.zalrezo.filter.ParameterDataRepository> provideFiltersProviderProvider;
  private Provider<by.zalrezo.search.BookingSearchRepository> provideBookingSearchRepositoryProvider;
  private Provider<by.zalrezo.category.interactor.CategoriesRepository> provideCategoriesRepositoryProvider;
  private Provider<by.zalrezo.filter.Filters.FilterInitializer> provideFiltersRegistryProvider;
  private Provider<app.network2.InterceptorProvider> provideInterceptorsProviderProvider;
  private Provider<app.network2.NetworkLogger> provideConnectivityProvider;
  private Provider<by.zalrezo.adverts.base.history.data.AdvertsHistoryLocalStorage> provideAdvertsHistoryLocalStorageProvider;
  private Provider<by.zalrezo.re.auth.login.AuthorizationChecker.LoginScreenNavigator> provideLoginFlowProvider;
  private Provider<by.zalrezo.favorites.FavoritesCache> provideFavoritesCacheProvider;
  /**
   * Id 89, the middle of the chain 38 → 89 → 95 → 96 that a first get() on id 38 builds from end
   * to end.
   */
  private Provider<by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient> messagingWebSocketClientProvider;
  /**
   * Id 90. One ForegroundObserver shared by notifications (id 53), presence (id 77) and
   * MessagingForegroundRepository (id 98).
   */
  private Provider<app.foreground.ForegroundObserver> provideForegroundInfoProviderProvider;
  private Provider<by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew> messagingEventsRepositoryNewProvider;
  private Provider<by.zalrezo.messaging.base.data.MessagingForegroundRepository> messagingForegroundRepositoryProvider;
  private Provider<by.zalrezo.filter.backend.FiltersApi> provideFiltersApiProvider;
  private Provider<by.zalrezo.core.network.interceptor.HeadersInterceptor> provideHeadersInterceptorProvider;
  /**
   * Id 94. One NetworkState shared by the interceptor provider (id 84) and the web socket client
   * (id 95).
   */
  private Provider<by.zalrezo.core.network.NetworkState> provideNetworkStateProvider;
  private Provider<by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient> webSocketClientProvider;
  private Provider<by.zalrezo.messaging.base.backend.websocket.core.WebSocketKtorImpl> webSocketKtorImplProvider;

  /**
   * Private, so Builder.build is the only caller. Field initializers, including the booking helper
   * holder, run before this body, and then the two inputs are stored before initialize() wires the
   * providers that will later read them.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
    // Every provider field must be set before the component reaches a caller; an accessor that
    // reads a field left null would throw NullPointerException.
    initialize();
  }

  /**
   * A new Builder per call. The caller must pass the Application to setApplication before build(),
   * or build() throws.
   */
  public static AppComponent.ComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Wires ids 0 to 98 onto the fields one to one. A SwitchingProvider keeps only this component
   * and its id, and DoubleCheck.provider wraps it so the first get() builds the object once, under
   * a lock, and later calls return that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.provideListingConfigProviderProvider = DoubleCheck.provider(new SwitchingProvider<listing.ListingConfigProvider>(this, 0));
    // Id 1 needs ParameterDataRepository, which is wired much later as id 80. Order does not
    // matter here, because a case looks up its inputs only when get() runs, after this method has
    // finished.
    this.provideParametersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.parameters.FilterSearchParams>(this, 1));
    this.provideBookingFiltersProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.filter.SearchParamsBuilder>(this, 2));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.search.SearchRepository>(this, 3));
    this.provideDefaultSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.search.DefaultSearchRepository>(this, 4));
    this.provideEventReporterProvider = DoubleCheck.provider(new SwitchingProvider<app.resources.StringProvider>(this, 5));
    // Filters (id 6) needs ids 1, 83, 50, 44 and 15. All of them are resolved on the first get(),
    // not here.
    this.filtersProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.filter.Filters>(this, 6));
    this.provideEventRecorderProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.analytics.statsd.EventRecorder>(this, 7));
    this.provideAirbridgeAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics4.AnalyticsTracker>(this, 8));
    this.provideNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<app.network2.CallFactoryProvider>(this, 9));
    this.provideMediatorProvider = DoubleCheck.provider(new SwitchingProvider<app.mediator.FeatureProvider>(this, 10));
    this.provideRandomProvider = DoubleCheck.provider(new SwitchingProvider<kotlin.random.Random>(this, 11));
    this.provideAdvertsHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository>(this, 12));
    this.provideGeoAdvertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.mapapi.data.repository.AdsRepository>(this, 13));
    this.provideGeoBoundsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.mapapi.data.repository.LocationRepository>(this, 14));
    // Id 15 is read by several earlier ids (2, 6, 13); as with every provider here, wiring order
    // has no effect on when objects are built.
    this.provideBookingFilterStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent>>(this, 15));
    this.provideRibbonDecoratorProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.ribbons.ui.RibbonDecorator>(this, 16));
    // The checker at id 17 receives the account observer set as a Provider lambda; see case 17 for
    // why the set is not built inline.
    this.provideAuthorizationCheckerProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.login.AuthorizationChecker>(this, 17));
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.favorites.backend.FavoritesRepository>(this, 18));
    this.provideBasketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.basket.BasketRepository>(this, 19));
    this.provideUserInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.banner.provider.UserInfoProvider>(this, 20));
    this.provideZalrezoSessionProvider = DoubleCheck.provider(new SwitchingProvider<challenge.ChallengeStore>(this, 21));
    this.provideRudderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.core.network.interceptor.HeadersInterceptor.AnonymousIdProvider>(this, 22));
    this.provideBookingSearchHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingSearchHistoryContent>>(this, 23));
    this.provideAuthEventBusProvider = DoubleCheck.provider(new SwitchingProvider<app.auth.AuthEventBus>(this, 24));
    this.provideAuthPreferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.preferences2.PreferencesStore>(this, 25));
    this.provideSessionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.preferences.SharedPreferencesProvider>(this, 26));
    this.provideAccountInfoProvider = DoubleCheck.provider(new SwitchingProvider<app.account.AccountInfo>(this, 27));
    this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.userinfo.backend.AccountRepository>(this, 28));
    this.provideUserInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.userinfo.backend.UserInfoRepository>(this, 29));
    this.provideLoggedUserInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.userinfo.backend.LoggedUserInfoRepository>(this, 30));
    this.provideGeoDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.geo.data.GeoRepository>(this, 31));
    this.provideRibbonsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.ribbons.interactor.RibbonsInteractor>(this, 32));
    this.provideMyAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.myadsapi.repository.myads.MyAdsRepository>(this, 33));
    this.provideLocalizedConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository>(this, 34));
    this.provideAdvertModificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository>(this, 35));
    this.provideTotalSalesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.totalsalesapi.repository.TotalSalesRepository>(this, 36));
    // The database (id 37) is built only when the first DAO or messaging binding asks for it.
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase>(this, 37));
    this.messagingWebSocketApiImplProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApiImpl>(this, 38));
    this.zalrezoMessagesCounterProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.ZalrezoMessagesCounter>(this, 39));
    this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<com.squareup.moshi.Moshi>(this, 40));
    this.provideMoshiProviderProvider = DoubleCheck.provider(new SwitchingProvider<network.moshi.MoshiProvider>(this, 41));
    this.provideMessageTemplatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.data.MessageTemplatesRepository>(this, 42));
    this.provideBookingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.booking.repository.BookingRepository>(this, 43));
    this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.coroutines.CoroutineScope>(this, 44));
    this.createNewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.news4.AppNewsProvider>(this, 45));
    this.provideNewFavoritesEnabledCounterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository>(this, 46));
    this.provideMenuPromoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.promo.data.MenuPromoRepository>(this, 47));
    this.provideCountersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.counters.data.CountersRepository>(this, 48));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.data.AuthRepository>(this, 49));
    this.provideCatalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.catalog.backend.CatalogRepository>(this, 50));
    this.provideSyveTraRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.delivery.legacy.SyveTraRepository>(this, 51));
    this.provideDeliveryAddressesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.delivery.data.DeliveryAddressesRepository>(this, 52));
    this.provideZalrezoNotificationsProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.pushnotifications.ZalrezoNotifications>(this, 53));
    this.messagingSettingsProvider = DoubleCheck.provider(new SwitchingProvider<notifications.MessagingSettings>(this, 54));
    this.provideDeeplinksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.deeplinks.base.DeeplinksRepository>(this, 55));
    this.provideSocialAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.data.SocialAuthRepository>(this, 56));
    this.provideResetPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.data.ResetPasswordRepository>(this, 57));
    this.provideActivationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.data.ActivationRepository>(this, 58));
    this.provideMicroDistrictGeoBoxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository>(this, 59));
    this.provideStationGeoBoxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.mapapi.data.repository.StationGeoBoxRepository>(this, 60));
    this.provideFenvaTiaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.vashistoryapi.data.FenvaTiaRepository>(this, 61));
    this.provideRaltaVioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository>(this, 62));
    this.provideCustomTemplatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.data.CustomTemplatesRepository>(this, 63));
    this.attachmentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.attachments.AttachmentsRepository>(this, 64));
    // The integrations flow (id 65) is kept so the event repository and
    // getConversationIntegrationsFlow share one flow.
    this.provideConversationIntegrationsChangesProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.coroutines.flow.MutableStateFlow<kotlin.Pair<java.lang.String, by.zalrezo.messaging.base.database.entities.ConversationIntegration>>>(this, 65));
    this.conversationSyncerProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.conversation.ConversationSyncer>(this, 66));
    this.inboxPaginationSyncerProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer>(this, 67));
    this.infoAreaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.InfoAreaRepository>(this, 68));
    this.zalrezoMessagingInitializerProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.ZalrezoMessagingInitializer>(this, 69));
    this.provideFeedbackInputRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbackInputRepository>(this, 70));
    this.provideFeedbackComplainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbackComplainRepository>(this, 71));
    this.provideFeedbackIxleViaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbackIxleViaRepository>(this, 72));
    this.provideFeedbackPhotosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbackPhotosRepository>(this, 73));
    this.provideFeedbacksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbacksRepository>(this, 74));
    this.provideFeedbackImageUploaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository>(this, 75));
    this.provideMyCardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.mycardsapi.datasource.MyCardsRepository>(this, 76));
    this.provideZalrezoPresenceProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.presence.data.ZalrezoPresence>(this, 77));
    this.provideMindboxSubscriptionsSyncerProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer>(this, 78));
    // PrefsStore (id 79) comes before AccountInfo (id 27) in the build order, since case 27 asks
    // for it, even though it is wired later.
    this.providePrefsStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.account.PrefsStore>(this, 79));
    this.provideFiltersProviderProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.filter.ParameterDataRepository>(this, 80));
    this.provideBookingSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.search.BookingSearchRepository>(this, 81));
    this.provideCategoriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.category.interactor.CategoriesRepository>(this, 82));
    this.provideFiltersRegistryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.filter.Filters.FilterInitializer>(this, 83));
    this.provideInterceptorsProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.network2.InterceptorProvider>(this, 84));
    this.provideConnectivityProvider = DoubleCheck.provider(new SwitchingProvider<app.network2.NetworkLogger>(this, 85));
    this.provideAdvertsHistoryLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.adverts.base.history.data.AdvertsHistoryLocalStorage>(this, 86));
    this.provideLoginFlowProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.login.AuthorizationChecker.LoginScreenNavigator>(this, 87));
    this.provideFavoritesCacheProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.favorites.FavoritesCache>(this, 88));
    this.messagingWebSocketClientProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient>(this, 89));
    this.provideForegroundInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.foreground.ForegroundObserver>(this, 90));
    this.messagingEventsRepositoryNewProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew>(this, 91));
    this.provideFiltersApiProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.filter.backend.FiltersApi>(this, 92));
    this.provideHeadersInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.core.network.interceptor.HeadersInterceptor>(this, 93));
    this.provideNetworkStateProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.core.network.NetworkState>(this, 94));
    this.webSocketClientProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient>(this, 95));
    this.webSocketKtorImplProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.backend.websocket.core.WebSocketKtorImpl>(this, 96));
    // AuthSubscription (id 97) needs ids 27 and 21, which are resolved on its first get().
    this.provideAuthSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.re.auth.login.AuthSubscription>(this, 97));
    // The last id, 98. SwitchingProvider.get has exactly one case for each id from 0 to 98.
    this.messagingForegroundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<by.zalrezo.messaging.base.data.MessagingForegroundRepository>(this, 98));
  }

  /**
   * Returns the kept ListingConfigProvider (id 0); listingConfigProvider() returns the same
   * instance under another name.
   */
  @Override
  public listing.ListingConfigProvider getPreferencesStore() {
    return provideListingConfigProviderProvider.get();
  }

  /**
   * Returns the kept FilterSearchParams (id 1), the same object filterSearchParams() returns.
   */
  @Override
  public app.parameters.FilterSearchParams getAdStore() {
    return provideParametersRepositoryProvider.get();
  }

  /**
   * Returns the kept SearchParamsBuilder (id 2); filterQueryComposer() gives the same object.
   */
  @Override
  public by.zalrezo.filter.SearchParamsBuilder getFilterStore() {
    return provideBookingFiltersProvider.get();
  }

  /**
   * Builds a ListingRepository anew on each call. Kept singletons (search repositories, strings,
   * Filters, the parameter and booking filter stores, network, mediator, random, history, geo
   * repositories) are mixed with module calls this class does not keep, such as
   * provideDispatchers, the screen tracker chain and the analytics aggregator.
   */
  @Override
  public by.zalrezo.re.listing.data.repository.ListingRepository getListingRepository() {
    // The geo coordinates interactor is built inline here, the same way getMapInteractor builds
    // it, and this class keeps neither result. The search parameters passed here are the kept ids
    // 1 and 2, so the repository shares filter state with getAdStore() and getFilterStore().
    return ServiceModule.INSTANCE.provideListingRepository(provideSearchRepositoryProvider.get(), provideDefaultSearchRepositoryProvider.get(), provideEventReporterProvider.get(), appModule.provideEventTracker(), filtersProvider.get(), provideBookingFiltersProvider.get(), ServiceModule.INSTANCE.provideFirebase(), ServiceModule.INSTANCE.provideAbTestService(ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider())), ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get()), appModule.provideAppProvider(application), provideNetworkApiProvider.get(), provideMediatorProvider.get(), appModule.provideDispatchers(), provideRandomProvider.get(), provideAdvertsHistoryRepositoryProvider.get(), ServiceModule.INSTANCE.provideGetGeoAdvertsCoordinatesInteractor(provideGeoAdvertsRepositoryProvider.get(), provideGeoBoundsRepositoryProvider.get(), appModule.provideDispatchers()), provideParametersRepositoryProvider.get(), provideBookingFilterStoreProvider.get());
  }

  /**
   * Returns the kept RibbonDecorator (id 16); getRibbonsUi, ribbonDecorator and ribbonsView return
   * the same object.
   */
  @Override
  public by.zalrezo.ribbons.ui.RibbonDecorator getRibbons() {
    return provideRibbonDecoratorProvider.get();
  }

  /**
   * Not kept: each call runs provideGetGeoAdvertsCoordinatesInteractor again over the two kept geo
   * repositories (ids 13 and 14) and a new provideDispatchers result.
   */
  @Override
  public by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor getMapInteractor() {
    return ServiceModule.INSTANCE.provideGetGeoAdvertsCoordinatesInteractor(provideGeoAdvertsRepositoryProvider.get(), provideGeoBoundsRepositoryProvider.get(), appModule.provideDispatchers());
  }

  /**
   * Returns the mediator kept at id 10, built once by appModule.provideMediator.
   */
  @Override
  public app.mediator.FeatureProvider getDependencies() {
    return provideMediatorProvider.get();
  }

  /**
   * Each call wraps the kept AuthorizationChecker (id 17) through provideAuthorizationApi.
   * getLoginHandler, loginHandler and authorizationApi make the same call, so only the checker
   * underneath is the same kept object.
   */
  @Override
  public auth4.LoginHandler getAuthorizationApi() {
    return ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get());
  }

  /**
   * Returns the kept Filters (id 6); filters() and bookingSortStorage() return it too.
   */
  @Override
  public by.zalrezo.filter.Filters getFilters() {
    return filtersProvider.get();
  }

  /**
   * Returns the kept FavoritesRepository (id 18); favoritesRepository() is the same.
   */
  @Override
  public by.zalrezo.favorites.backend.FavoritesRepository getFavoritesRepository() {
    return provideFavoritesRepositoryProvider.get();
  }

  /**
   * Returns the kept BasketRepository (id 19); basketRepository() and basket() share it.
   */
  @Override
  public by.zalrezo.basket.BasketRepository getBasket() {
    return provideBasketRepositoryProvider.get();
  }

  /**
   * Returns the kept AdvertsHistoryRepository (id 12), also given by advertsHistoryRepository and
   * getAdvertsHistoryRepository.
   */
  @Override
  public by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository getHistoryRepository() {
    return provideAdvertsHistoryRepositoryProvider.get();
  }

  /**
   * Not kept: provideBasketEcommerceTracker runs over provideRemoteConfig() on every call.
   * basketCallbacks, getBasketEcommerceTracker and basketTracker repeat the chain, and case 19
   * makes one more for the BasketRepository.
   */
  @Override
  public by.zalrezo.basket.BasketEcommerceTracker getBasketInteractor() {
    return ServiceModule.INSTANCE.provideBasketEcommerceTracker(ServiceModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * Returns the kept Random (id 11) from appModule.provideRandom, so every caller that asks here
   * draws from one generator.
   */
  @Override
  public kotlin.random.Random getRandom() {
    return provideRandomProvider.get();
  }

  /**
   * Returns the kept UserInfoProvider (id 20); getPromoteFeature builds its AdRequestFactory over
   * this same instance.
   */
  @Override
  public by.zalrezo.re.banner.provider.UserInfoProvider bannerSettings() {
    return provideUserInfoProviderProvider.get();
  }

  /**
   * Not kept: appModule.provideAppInfo(application) runs on each call, as it does in the many
   * cases and accessors that pass AppInfo along.
   */
  @Override
  public by.zalrezo.core.common.AppInfo appInfo() {
    return appModule.provideAppInfo(application);
  }

  /**
   * Returns a LocaleSource from appModule.provideEventTracker(), which is not kept;
   * getLocaleSource and localeSource repeat the call.
   */
  @Override
  public app.device.LocaleSource appLocale() {
    return appModule.provideEventTracker();
  }

  /**
   * Returns the kept CallFactoryProvider (id 9); getCallFactoryProvider and callFactoryProvider
   * return it too.
   */
  @Override
  public app.network2.CallFactoryProvider networkApi() {
    return provideNetworkApiProvider.get();
  }

  /**
   * Returns the kept ChallengeStore (id 21), which is built over the auth PreferencesStore (id
   * 25).
   */
  @Override
  public challenge.ChallengeStore zalrezoSession() {
    return provideZalrezoSessionProvider.get();
  }

  /**
   * Returns the kept AnonymousIdProvider (id 22); HeadersInterceptor (id 93) receives this same
   * object.
   */
  @Override
  public by.zalrezo.core.network.interceptor.HeadersInterceptor.AnonymousIdProvider rudderAnonymousIdProvider() {
    return provideRudderInterceptorProvider.get();
  }

  /**
   * Returns the kept search history holder (id 23); bookingSearchHistoryStore() returns the same
   * one.
   */
  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingSearchHistoryContent> getBookingSearchHistoryStore() {
    return provideBookingSearchHistoryStoreProvider.get();
  }

  /**
   * Returns the kept booking filter holder (id 15), the object that four other accessors also
   * return.
   */
  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent> getBookingFilterStore() {
    return provideBookingFilterStoreProvider.get();
  }

  /**
   * Not kept: appModule.provideAppPreferences(application) runs on every call, as it does in
   * appPreferences() and in many cases.
   */
  @Override
  public by.zalrezo.core.android.prefs.AppPreferences getAppPreferences() {
    return appModule.provideAppPreferences(application);
  }

  /**
   * Returns a Clock2 from appModule.provideStatsTracker(), not kept; clock() makes the same call.
   */
  @Override
  public clock.Clock2 getRemoteConfig() {
    return appModule.provideStatsTracker();
  }

  /**
   * The AuthEvents itself is not kept, but it is made over the kept AuthEventBus (id 24), so every
   * AuthEvents this class hands out wraps one bus.
   */
  @Override
  public by.zalrezo.core.common.AuthEvents getAuthEvents() {
    return appModule.provideAuthEvents(provideAuthEventBusProvider.get());
  }

  /**
   * Returns the kept auth PreferencesStore (id 25); preferencesStore() and getAuthLocalStorage()
   * share it.
   */
  @Override
  public app.preferences2.PreferencesStore getNetworkClient() {
    return provideAuthPreferencesStoreProvider.get();
  }

  /**
   * appModule.provideDispatchers() on every call; getDispatcherProvider and dispatcherProvider do
   * the same.
   */
  @Override
  public by.zalrezo.core.common.coroutines.DispatcherProvider getCoroutineDispatchers() {
    return appModule.provideDispatchers();
  }

  /**
   * appModule.provideContext(application), called again each time.
   */
  @Override
  public android.content.Context getContext() {
    return appModule.provideContext(application);
  }

  /**
   * The same uncached appModule.provideEventTracker() call as appLocale().
   */
  @Override
  public app.device.LocaleSource getLocaleSource() {
    return appModule.provideEventTracker();
  }

  /**
   * appModule.provideAppProvider(application), not kept; applicationProvider() repeats it.
   */
  @Override
  public app.core.ApplicationProvider getApplicationProvider() {
    return appModule.provideAppProvider(application);
  }

  /**
   * Returns the kept SharedPreferencesProvider (id 26). It is the same one
   * sharedPreferencesProvider() returns and the one AdvertsHistoryLocalStorage (id 86) is built
   * on.
   */
  @Override
  public app.preferences.SharedPreferencesProvider getSharedPreferencesProvider() {
    return provideSessionTrackerProvider.get();
  }

  /**
   * Returns the kept StringProvider (id 5); stringProvider() gives the same object.
   */
  @Override
  public app.resources.StringProvider getStringProvider() {
    return provideEventReporterProvider.get();
  }

  /**
   * Returns the kept AccountInfo (id 27); getAccountInfo, analytics and accountInfo return the
   * same object.
   */
  @Override
  public app.account.AccountInfo getSessionConfig() {
    return provideAccountInfoProvider.get();
  }

  /**
   * Returns the kept AccountRepository (id 28). Its first build needs the checker (id 17), the
   * session (id 21) and the auth bus (id 24).
   */
  @Override
  public by.zalrezo.userinfo.backend.AccountRepository getAccountRepository() {
    return provideAccountRepositoryProvider.get();
  }

  /**
   * Builds a Checkable on every call from two parts this class does not keep: a VerifyHandler made
   * exactly as getVerifyHandler makes it, and a LoginHandler over the kept checker. getCheckable
   * is identical.
   */
  @Override
  public auth4.Checkable getPricingRepository() {
    return ServiceModule.INSTANCE.provideCheckable(ServiceModule.INSTANCE.provideVerifyHandler(appModule.provideContext(application), provideAccountInfoProvider.get(), appModule.provideIntentFactory(provideMediatorProvider.get()), ServiceModule.INSTANCE.provideVerificationServiceRepositories()), ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get()));
  }

  /**
   * Returns the kept UserInfoRepository (id 29), which the filter registry (id 83) also reads.
   */
  @Override
  public by.zalrezo.userinfo.backend.UserInfoRepository getUserInfoRepository() {
    return provideUserInfoRepositoryProvider.get();
  }

  /**
   * Returns the kept LoggedUserInfoRepository (id 30). The auth session managers and the balance
   * use case in case 48 are built over it.
   */
  @Override
  public by.zalrezo.userinfo.backend.LoggedUserInfoRepository getLoggedUserInfoRepository() {
    return provideLoggedUserInfoRepositoryProvider.get();
  }

  /**
   * Assembles a VerifyHandler on each call from the context, the kept AccountInfo, an intent
   * factory over the kept mediator and provideVerificationServiceRepositories. getVerifyHandler
   * repeats the chain.
   */
  @Override
  public auth4.VerifyHandler getNetworkRepository() {
    return ServiceModule.INSTANCE.provideVerifyHandler(appModule.provideContext(application), provideAccountInfoProvider.get(), appModule.provideIntentFactory(provideMediatorProvider.get()), ServiceModule.INSTANCE.provideVerificationServiceRepositories());
  }

  /**
   * Another name for the kept CallFactoryProvider (id 9).
   */
  @Override
  public app.network2.CallFactoryProvider getCallFactoryProvider() {
    return provideNetworkApiProvider.get();
  }

  /**
   * Same LoginHandler wrapping as getAuthorizationApi, made anew per call.
   */
  @Override
  public auth4.LoginHandler getLoginHandler() {
    return ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get());
  }

  /**
   * Builds the analytics aggregator on each call from five trackers: four module calls and the
   * kept tracker at id 8. analyticsTracker, getAnalyticsTracker and several cases build it the
   * same way, so only the id 8 input is sure to be one shared object.
   */
  @Override
  public analytics.AnalyticsTracker getTracker() {
    return ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get());
  }

  /**
   * Not kept: provideMindboxAnalytics runs over the app provider and AppInfo on each call;
   * getMindboxTracker is the same.
   */
  @Override
  public by.zalrezo.analytics.mindbox.MindboxTracker getMindboxAnalytics() {
    return ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application));
  }

  /**
   * provideCrashlytics() per call; the web socket API and client cases pass the same call along.
   */
  @Override
  public logging.CrashReporter getCrashReporter() {
    return ServiceModule.INSTANCE.provideCrashlytics();
  }

  /**
   * Returns an EventTracker from ServiceModule.provideRemoteConfig(); eventTracker() and
   * getEventTracker() make the same call.
   */
  @Override
  public app.analytics12.EventTracker getSettings() {
    return ServiceModule.INSTANCE.provideRemoteConfig();
  }

  /**
   * A UuidCache from provideFbMetrics, not kept; getUuidCache is the same call.
   */
  @Override
  public uuid.UuidCache getStatistics() {
    return ServiceModule.INSTANCE.provideFbMetrics();
  }

  /**
   * provideFirebase() per call; analyticsLogger() returns the same call's result.
   */
  @Override
  public analytics.firebase.AnalyticsLogger getFirebaseAnalytics() {
    return ServiceModule.INSTANCE.provideFirebase();
  }

  /**
   * A ScreenTrackerFactory: provideAbTestService wrapped around a statsd tracker factory, both
   * rebuilt per call over the kept EventRecorder (id 7). screenTrackerFactory and
   * getScreenTrackerFactory are identical.
   */
  @Override
  public app.analytics.ScreenTrackerFactory getStore() {
    return ServiceModule.INSTANCE.provideAbTestService(ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()));
  }

  /**
   * The statsd tracker factory alone, rebuilt over the kept recorder and a new
   * provideElapsedTimeProvider result; statsdTrackerFactory() is the same.
   */
  @Override
  public app.analytics.StatsdTrackerFactory getFactory() {
    return ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider());
  }

  /**
   * Returns the kept SearchRepository (id 3); routedSearchRepository() gives the same object.
   */
  @Override
  public by.zalrezo.search.SearchRepository getSearchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  /**
   * Returns the kept DefaultSearchRepository (id 4), which searchRepository() and
   * defaultSearchRepository() also return.
   */
  @Override
  public by.zalrezo.search.DefaultSearchRepository getDefaultSearchRepository() {
    return provideDefaultSearchRepositoryProvider.get();
  }

  /**
   * Rebuilt on each call: a selector over a suggester repository (made from provideGeoRepository
   * and dispatchers) and the kept GeoRepository (id 31). suggestRepositorySelector() is identical.
   */
  @Override
  public by.zalrezo.geo.data.SuggestRepositorySelector getGeoRepository() {
    return ServiceModule.INSTANCE.provideSuggestRepositorySelector(ServiceModule.INSTANCE.provideYandexSuggesterRepository(ServiceModule.INSTANCE.provideGeoRepository(), appModule.provideDispatchers()), provideGeoDataRepositoryProvider.get());
  }

  /**
   * Not kept, over the kept network provider; yandexGeoCoderApi() makes the same call, and case 31
   * builds its own for GeoRepository.
   */
  @Override
  public by.zalrezo.geo.backend.api.YandexGeoCoderApi getGeoCoderApi() {
    return ServiceModule.INSTANCE.provideGeoCoderApi(provideNetworkApiProvider.get());
  }

  /**
   * provideAppUpdateManager(application) on each call; appUpdateManager() repeats it.
   */
  @Override
  public by.zalrezo.updatemanager.ZalrezoAppUpdateManager getAppUpdateManager() {
    return ServiceModule.INSTANCE.provideAppUpdateManager(application);
  }

  /**
   * Returns the kept RibbonsInteractor (id 32), which is shared with RibbonDecorator (id 16) and
   * with getAdvertMapper.
   */
  @Override
  public by.zalrezo.ribbons.interactor.RibbonsInteractor getRibbonsInteractor() {
    return provideRibbonsInteractorProvider.get();
  }

  /**
   * An AdRequestFactory per call over the kept UserInfoProvider (id 20).
   */
  @Override
  public app.ads2.AdRequestFactory getPromoteFeature() {
    return ServiceModule.INSTANCE.provideAdRequestFactory(provideUserInfoProviderProvider.get());
  }

  /**
   * Rebuilt per call: a limits API over the network provider, wrapped with dispatchers.
   */
  @Override
  public by.zalrezo.vas.limits.integrations.LimitsIntegrations getLimitsIntegrations() {
    return ServiceModule.INSTANCE.provideLimitsIntegrations(ServiceModule.INSTANCE.provideLimitsApi(provideNetworkApiProvider.get()), appModule.provideDispatchers());
  }

  /**
   * Another name for the kept RibbonDecorator (id 16).
   */
  @Override
  public by.zalrezo.ribbons.ui.RibbonDecorator getRibbonsUi() {
    return provideRibbonDecoratorProvider.get();
  }

  /**
   * Returns the kept MyAdsRepository (id 33), which AdvertModificationRepository (id 35) is built
   * over.
   */
  @Override
  public by.zalrezo.myadsapi.repository.myads.MyAdsRepository getMyAdsRepository() {
    return provideMyAdsRepositoryProvider.get();
  }

  /**
   * Returns the kept LocalizedConfigRepository (id 34); getLocalizedConfigRepository gives the
   * same one.
   */
  @Override
  public by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository getConfigRepository() {
    return provideLocalizedConfigRepositoryProvider.get();
  }

  /**
   * Returns the kept AdvertModificationRepository (id 35).
   */
  @Override
  public by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository getAdvertModificationRepository() {
    return provideAdvertModificationRepositoryProvider.get();
  }

  /**
   * Not kept: a new configs API call per request, separate from the one case 34 made for the kept
   * repository.
   */
  @Override
  public by.zalrezo.myadsapi.backend.LocalizedConfigsApi getLocalizedConfigsApi() {
    return ServiceModule.INSTANCE.provideLocalizedConfigsApi(provideNetworkApiProvider.get());
  }

  /**
   * Same kept AccountInfo (id 27) as getSessionConfig.
   */
  @Override
  public app.account.AccountInfo getAccountInfo() {
    return provideAccountInfoProvider.get();
  }

  @Override
  public by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository getLocalizedConfigRepository() {
    return provideLocalizedConfigRepositoryProvider.get();
  }

  /**
   * Returns the kept TotalSalesRepository (id 36).
   */
  @Override
  public by.zalrezo.totalsalesapi.repository.TotalSalesRepository getTotalSalesRepository() {
    return provideTotalSalesRepositoryProvider.get();
  }

  /**
   * From here through basketCallbacks() the methods answer ListingDependencies in its declared
   * order; each one delegates to the same binding as an earlier accessor of the same type.
   */
  @Override
  public by.zalrezo.search.DefaultSearchRepository searchRepository() {
    return provideDefaultSearchRepositoryProvider.get();
  }

  /**
   * A ListingAdvert.Converter rebuilt per call over the kept StringProvider; getConverter and
   * getAdvertConverter make the same call.
   */
  @Override
  public by.zalrezo.adverts.design.data.ListingAdvert.Converter converter() {
    return ServiceModule.INSTANCE.provideListingAdvertConverter(provideEventReporterProvider.get());
  }

  @Override
  public by.zalrezo.filter.Filters filters() {
    return filtersProvider.get();
  }

  @Override
  public by.zalrezo.filter.SearchParamsBuilder filterQueryComposer() {
    return provideBookingFiltersProvider.get();
  }

  /**
   * provideFirebase() per call, typed as the firebase AnalyticsLogger.
   */
  @Override
  public analytics.firebase.AnalyticsLogger analyticsLogger() {
    return ServiceModule.INSTANCE.provideFirebase();
  }

  /**
   * provideRemoteConfig() per call, as in getSettings.
   */
  @Override
  public app.analytics12.EventTracker eventTracker() {
    return ServiceModule.INSTANCE.provideRemoteConfig();
  }

  /**
   * The same rebuilt tracker factory chain as getStore.
   */
  @Override
  public app.analytics.ScreenTrackerFactory screenTrackerFactory() {
    return ServiceModule.INSTANCE.provideAbTestService(ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()));
  }

  @Override
  public by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository advertsHistoryRepository() {
    return provideAdvertsHistoryRepositoryProvider.get();
  }

  /**
   * A LoginHandler wrapped anew over the kept checker (id 17).
   */
  @Override
  public auth4.LoginHandler loginHandler() {
    return ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get());
  }

  @Override
  public by.zalrezo.favorites.backend.FavoritesRepository favoritesRepository() {
    return provideFavoritesRepositoryProvider.get();
  }

  /**
   * New appModule.provideDispatchers() call, as in getCoroutineDispatchers.
   */
  @Override
  public by.zalrezo.core.common.coroutines.DispatcherProvider dispatcherProvider() {
    return appModule.provideDispatchers();
  }

  /**
   * New appModule.provideAppPreferences(application) call per request.
   */
  @Override
  public by.zalrezo.core.android.prefs.AppPreferences appPreferences() {
    return appModule.provideAppPreferences(application);
  }

  /**
   * The kept auth PreferencesStore (id 25).
   */
  @Override
  public app.preferences2.PreferencesStore preferencesStore() {
    return provideAuthPreferencesStoreProvider.get();
  }

  /**
   * appModule.provideStatsTracker() per call, the Clock2 getRemoteConfig also returns.
   */
  @Override
  public clock.Clock2 clock() {
    return appModule.provideStatsTracker();
  }

  /**
   * appModule.provideEventTracker() per call, typed LocaleSource.
   */
  @Override
  public app.device.LocaleSource localeSource() {
    return appModule.provideEventTracker();
  }

  /**
   * provideAppUpdateManager(application) per call.
   */
  @Override
  public by.zalrezo.updatemanager.ZalrezoAppUpdateManager appUpdateManager() {
    return ServiceModule.INSTANCE.provideAppUpdateManager(application);
  }

  /**
   * AuthEvents made anew over the kept bus (id 24).
   */
  @Override
  public by.zalrezo.core.common.AuthEvents authEvents() {
    return appModule.provideAuthEvents(provideAuthEventBusProvider.get());
  }

  /**
   * The kept mediator (id 10), passed to the listing fragment as its FeatureProvider.
   */
  @Override
  public app.mediator.FeatureProvider webViewLauncher() {
    return provideMediatorProvider.get();
  }

  /**
   * The analytics aggregator rebuilt from its five trackers, as in getTracker.
   */
  @Override
  public analytics.AnalyticsTracker analyticsTracker() {
    return ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get());
  }

  @Override
  public by.zalrezo.basket.BasketRepository basketRepository() {
    return provideBasketRepositoryProvider.get();
  }

  @Override
  public by.zalrezo.ribbons.ui.RibbonDecorator ribbonDecorator() {
    return provideRibbonDecoratorProvider.get();
  }

  /**
   * provideBasketEcommerceTracker over provideRemoteConfig(), made per call.
   */
  @Override
  public by.zalrezo.basket.BasketEcommerceTracker basketCallbacks() {
    return ServiceModule.INSTANCE.provideBasketEcommerceTracker(ServiceModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * Rebuilt per call: a search API over the network provider plus dispatchers.
   */
  @Override
  public by.zalrezo.search.PhoneInteractor getPhoneInteractor() {
    return ServiceModule.INSTANCE.providePhoneInteractor(appModule.provideDispatchers(), ServiceModule.INSTANCE.provideSearchApi(provideNetworkApiProvider.get()));
  }

  /**
   * A FeedbackSegmentProvider built per call over the kept StringProvider (id 5).
   */
  @Override
  public feedback3.FeedbackSegmentProvider getPaymentRepository() {
    return ServiceModule.INSTANCE.provideFeedbackSegmentProvider(provideEventReporterProvider.get());
  }

  /**
   * A new InteractionRepositoryImpl on every call. It holds the kept favorites and history
   * repositories plus a new ConversationsRepository built as getConversationsRepository builds
   * one, whose DAOs all come from the kept database (id 37).
   */
  @Override
  public interaction.InteractionRepository getInteractionRepository() {
    return new interaction.InteractionRepositoryImpl(provideFavoritesRepositoryProvider.get(), provideAdvertsHistoryRepositoryProvider.get(), new by.zalrezo.messaging.base.data.conversation.ConversationsRepository(new app.retry.ErrorHandler(appModule.provideAppInfo(application)), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(provideDatabaseProvider.get()), appModule.provideDispatchers(), messagingWebSocketApiImplProvider.get(), new app.messaging.mapper.ConversationMapper(), zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()));
  }

  /**
   * provideAiRepository() per call, with no inputs from this component.
   */
  @Override
  public app.ai.AiRepository getAiRepository() {
    return ServiceModule.INSTANCE.provideAiRepository();
  }

  /**
   * Rebuilt per call: a delivery API over the network provider, wrapped into the ad view
   * interactor.
   */
  @Override
  public by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor getDeliveryInteractor() {
    return ServiceModule.INSTANCE.provideDeliveryAdViewInteractor(ServiceModule.INSTANCE.provideDeliveryApi(provideNetworkApiProvider.get()));
  }

  /**
   * Same chain as getBasketInteractor.
   */
  @Override
  public by.zalrezo.basket.BasketEcommerceTracker getBasketEcommerceTracker() {
    return ServiceModule.INSTANCE.provideBasketEcommerceTracker(ServiceModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * A BookingFilterRepository per call over the kept Filters and the CacheDataHolder field, which
   * was set once while the component was being constructed. bookingFilterRepository() makes the
   * same call, so every result shares that one holder.
   */
  @Override
  public by.zalrezo.booking.repository.BookingFilterRepository repository() {
    return ServiceModule.INSTANCE.provideBookingFilterRepository(provideBookingHelperInstance, filtersProvider.get());
  }

  /**
   * A new SubscriptionsRepository per call; its subscriptions API uses a call factory from the
   * network provider and the kept Moshi (id 40). subscriptionsRepository() is identical.
   */
  @Override
  public by.zalrezo.subscriptions.repository.SubscriptionsRepository getSubscriptionsRepository() {
    return new by.zalrezo.subscriptions.repository.SubscriptionsRepository(ServiceModule.INSTANCE.provideSubscriptionsApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()), provideMoshiProvider.get()), appModule.provideDispatchers());
  }

  /**
   * Returns the kept MoshiProvider (id 41), from which the kept Moshi (id 40) is derived.
   */
  @Override
  public network.moshi.MoshiProvider getMoshiProvider() {
    return provideMoshiProviderProvider.get();
  }

  /**
   * Returns an AdvertAnalytics per call, built from three trackers made through module calls.
   */
  @Override
  public analytics5.AdvertAnalytics getNotificationsRepository() {
    return ServiceModule.INSTANCE.provideAdvertAnalytics(ServiceModule.INSTANCE.provideFirebase(), ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics());
  }

  /**
   * Rebuilt per call over the network provider and the kept Moshi.
   */
  @Override
  public by.zalrezo.blocket.backend.StatpointsApi getStatpointsApi() {
    return ServiceModule.INSTANCE.provideStatpointsApi(provideNetworkApiProvider.get(), provideMoshiProvider.get());
  }

  /**
   * Returns the kept MessageTemplatesRepository (id 42).
   */
  @Override
  public by.zalrezo.data.MessageTemplatesRepository getMessageTemplatesRepository() {
    return provideMessageTemplatesRepositoryProvider.get();
  }

  /**
   * Not kept; case 74 builds its own feedbacks API for the kept FeedbacksRepository.
   */
  @Override
  public by.zalrezo.feedbacks.FeedbacksApi getFeedbacksApi() {
    return ServiceModule.INSTANCE.provideFeedbacksApi(provideNetworkApiProvider.get());
  }

  /**
   * provideAppMetricaAnalytics() per call; getFaApi is the same.
   */
  @Override
  public app.analytics5.AnalyticsLogger getAnalyticsLogger() {
    return ServiceModule.INSTANCE.provideAppMetricaAnalytics();
  }

  /**
   * The analytics aggregator again, rebuilt from its five trackers.
   */
  @Override
  public analytics.AnalyticsTracker getAnalyticsTracker() {
    return ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get());
  }

  /**
   * Not kept; bookingApi() makes the same call, and case 43 builds a separate one for the kept
   * BookingRepository.
   */
  @Override
  public by.zalrezo.booking.datasource.backend.api.BookingApi getBookingApi() {
    return ServiceModule.INSTANCE.provideBookingApi(provideNetworkApiProvider.get());
  }

  /**
   * provideRemoteConfig() per call.
   */
  @Override
  public app.analytics12.EventTracker getEventTracker() {
    return ServiceModule.INSTANCE.provideRemoteConfig();
  }

  @Override
  public app.analytics5.AnalyticsLogger getFaApi() {
    return ServiceModule.INSTANCE.provideAppMetricaAnalytics();
  }

  /**
   * provideMindboxAnalytics per call, as in getMindboxAnalytics.
   */
  @Override
  public by.zalrezo.analytics.mindbox.MindboxTracker getMindboxTracker() {
    return ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application));
  }

  /**
   * The rebuilt screen tracker factory chain, identical to getStore.
   */
  @Override
  public app.analytics.ScreenTrackerFactory getScreenTrackerFactory() {
    return ServiceModule.INSTANCE.provideAbTestService(ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()));
  }

  /**
   * Rebuilt per call: a VAS API over the network provider, wrapped into a repository.
   */
  @Override
  public by.zalrezo.vasapi.repository.vas.VasRepository getVasRepository() {
    return ServiceModule.INSTANCE.provideVasRepository(ServiceModule.INSTANCE.provideVasApi(provideNetworkApiProvider.get()));
  }

  /**
   * The same VerifyHandler chain as getNetworkRepository, made anew.
   */
  @Override
  public auth4.VerifyHandler getVerifyHandler() {
    return ServiceModule.INSTANCE.provideVerifyHandler(appModule.provideContext(application), provideAccountInfoProvider.get(), appModule.provideIntentFactory(provideMediatorProvider.get()), ServiceModule.INSTANCE.provideVerificationServiceRepositories());
  }

  /**
   * Returns the kept BookingRepository (id 43); getBookingRepository is the same.
   */
  @Override
  public by.zalrezo.booking.repository.BookingRepository bookingRepository() {
    return provideBookingRepositoryProvider.get();
  }

  @Override
  public by.zalrezo.booking.datasource.backend.api.BookingApi bookingApi() {
    return ServiceModule.INSTANCE.provideBookingApi(provideNetworkApiProvider.get());
  }

  /**
   * The kept FilterSearchParams (id 1).
   */
  @Override
  public app.parameters.FilterSearchParams filterSearchParams() {
    return provideParametersRepositoryProvider.get();
  }

  /**
   * Returns the kept CoroutineScope (id 44) that many kept objects also hold.
   */
  @Override
  public kotlinx.coroutines.CoroutineScope scope() {
    return provideCoroutineScopeProvider.get();
  }

  @Override
  public app.resources.StringProvider stringProvider() {
    return provideEventReporterProvider.get();
  }

  /**
   * The kept booking filter holder (id 15).
   */
  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent> bookingFilterStorage() {
    return provideBookingFilterStoreProvider.get();
  }

  /**
   * The kept ListingConfigProvider (id 0), as getPreferencesStore.
   */
  @Override
  public listing.ListingConfigProvider listingConfigProvider() {
    return provideListingConfigProviderProvider.get();
  }

  /**
   * Rebuilt per call over a call factory from the network provider; getSavedSearchApi is
   * identical.
   */
  @Override
  public by.zalrezo.saved.search.SavedSearchApi savedSearchApi() {
    return ServiceModule.INSTANCE.provideSavedSearchApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()));
  }

  @Override
  public app.mediator.FeatureProvider featureProvider() {
    return provideMediatorProvider.get();
  }

  @Override
  public app.preferences.SharedPreferencesProvider sharedPreferencesProvider() {
    return provideSessionTrackerProvider.get();
  }

  /**
   * The kept SearchRepository (id 3).
   */
  @Override
  public by.zalrezo.search.SearchRepository routedSearchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  @Override
  public app.core.ApplicationProvider applicationProvider() {
    return appModule.provideAppProvider(application);
  }

  @Override
  public by.zalrezo.geo.backend.api.YandexGeoCoderApi yandexGeoCoderApi() {
    return ServiceModule.INSTANCE.provideGeoCoderApi(provideNetworkApiProvider.get());
  }

  /**
   * Returns the kept AppNewsProvider (id 45); appNewsProvider() gives the same one.
   */
  @Override
  public app.news4.AppNewsProvider getNewsRepository() {
    return createNewsRepositoryProvider.get();
  }

  /**
   * Returns the kept counter (id 39) that the messaging appliers and consumers built in this class
   * also hold.
   */
  @Override
  public by.zalrezo.messaging.base.data.ZalrezoMessagesCounter getMessagesCounter() {
    return zalrezoMessagesCounterProvider.get();
  }

  /**
   * Returns the kept NewFavoritesEnabledCounterRepository (id 46);
   * getNewFavoritesCounterRepository is the same.
   */
  @Override
  public by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository getFavoritesCounterRepository() {
    return provideNewFavoritesEnabledCounterRepositoryProvider.get();
  }

  /**
   * Returns the kept MenuPromoRepository (id 47).
   */
  @Override
  public by.zalrezo.promo.data.MenuPromoRepository getMenuPromoRepository() {
    return provideMenuPromoRepositoryProvider.get();
  }

  /**
   * Returns the kept CountersRepository (id 48).
   */
  @Override
  public by.zalrezo.counters.data.CountersRepository countersRepository() {
    return provideCountersRepositoryProvider.get();
  }

  /**
   * Returns the kept AuthSubscription (id 97), the same one the counters, promo, favorites counter
   * and initializers receive.
   */
  @Override
  public by.zalrezo.re.auth.login.AuthSubscription getAuthSubscription() {
    return provideAuthSubscriptionProvider.get();
  }

  /**
   * Returns the kept AuthRepository (id 49); ActivationRepository (id 58) holds this same object.
   */
  @Override
  public by.zalrezo.re.auth.data.AuthRepository getAuthRepository() {
    return provideAuthRepositoryProvider.get();
  }

  @Override
  public app.mediator.FeatureProvider dependencies() {
    return provideMediatorProvider.get();
  }

  @Override
  public auth4.LoginHandler authorizationApi() {
    return ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get());
  }

  @Override
  public by.zalrezo.basket.BasketRepository basket() {
    return provideBasketRepositoryProvider.get();
  }

  @Override
  public by.zalrezo.search.DefaultSearchRepository defaultSearchRepository() {
    return provideDefaultSearchRepositoryProvider.get();
  }

  /**
   * Same as getSubscriptionsRepository: a new instance per call.
   */
  @Override
  public by.zalrezo.subscriptions.repository.SubscriptionsRepository subscriptionsRepository() {
    return new by.zalrezo.subscriptions.repository.SubscriptionsRepository(ServiceModule.INSTANCE.provideSubscriptionsApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()), provideMoshiProvider.get()), appModule.provideDispatchers());
  }

  @Override
  public by.zalrezo.adverts.design.data.ListingAdvert.Converter getConverter() {
    return ServiceModule.INSTANCE.provideListingAdvertConverter(provideEventReporterProvider.get());
  }

  @Override
  public by.zalrezo.saved.search.SavedSearchApi getSavedSearchApi() {
    return ServiceModule.INSTANCE.provideSavedSearchApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()));
  }

  @Override
  public by.zalrezo.search.backend.SuggestionsIncubatorApi getSuggestionsIncubatorApi() {
    return ServiceModule.INSTANCE.provideSuggestionsIncubatorApi(provideNetworkApiProvider.get());
  }

  /**
   * A new ImageCompressor on every call; getImageLoader and the AttachmentUploader in case 64 each
   * create their own.
   */
  @Override
  public image.ImageCompressor getImageCompressor() {
    return new image.ImageCompressor();
  }

  /**
   * Returns the kept CatalogRepository (id 50), which Filters (id 6) also holds.
   */
  @Override
  public by.zalrezo.catalog.backend.CatalogRepository getCatalogRepository() {
    return provideCatalogRepositoryProvider.get();
  }

  /**
   * Returns the kept SyveTraRepository (id 51).
   */
  @Override
  public by.zalrezo.delivery.legacy.SyveTraRepository getSyveTraRepository() {
    return provideSyveTraRepositoryProvider.get();
  }

  /**
   * Not kept; case 76 makes a separate API for the kept MyCardsRepository.
   */
  @Override
  public by.zalrezo.mycardsapi.datasource.api.MyCardsApi getMyCardsApi() {
    return ServiceModule.INSTANCE.provideMyCardsApi(provideNetworkApiProvider.get());
  }

  /**
   * A limits form tracker per call over provideRemoteConfig().
   */
  @Override
  public analytics3.LimitsFormTracker getLimitsFormTracker() {
    return ServiceModule.INSTANCE.provideLimitsFormTracker(ServiceModule.INSTANCE.provideRemoteConfig());
  }

  @Override
  public by.zalrezo.booking.repository.BookingRepository getBookingRepository() {
    return provideBookingRepositoryProvider.get();
  }

  /**
   * Rebuilt per call: a delivery API plus dispatchers.
   */
  @Override
  public by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations getAiIntegrations() {
    return ServiceModule.INSTANCE.provideDeliveryAIIntegrations(ServiceModule.INSTANCE.provideDeliveryApi(provideNetworkApiProvider.get()), appModule.provideDispatchers());
  }

  /**
   * Returns the kept DeliveryAddressesRepository (id 52); deliveryAddressesRepository() is the
   * same.
   */
  @Override
  public by.zalrezo.delivery.data.DeliveryAddressesRepository getAddressesRepository() {
    return provideDeliveryAddressesRepositoryProvider.get();
  }

  /**
   * Returns the kept notifications object (id 53).
   */
  @Override
  public by.zalrezo.pushnotifications.ZalrezoNotifications getNotificationsSettings() {
    return provideZalrezoNotificationsProvider.get();
  }

  /**
   * Returns the kept MessagingSettings (id 54), the same one the conversations interactor and the
   * messaging observer receive.
   */
  @Override
  public notifications.MessagingSettings getUserRepository() {
    return messagingSettingsProvider.get();
  }

  /**
   * Returns the kept DeeplinksRepository (id 55).
   */
  @Override
  public by.zalrezo.deeplinks.base.DeeplinksRepository getRepository() {
    return provideDeeplinksRepositoryProvider.get();
  }

  /**
   * Rebuilt per call over a new provideAppPreferences result.
   */
  @Override
  public preferences.AppPreferencesCheck getAppPreferencesCheck() {
    return ServiceModule.INSTANCE.provideAppPreferencesCheck(appModule.provideAppPreferences(application));
  }

  @Override
  public by.zalrezo.core.common.coroutines.DispatcherProvider getDispatcherProvider() {
    return appModule.provideDispatchers();
  }

  /**
   * Not kept; cases 18 and 88 each build their own new favorites API.
   */
  @Override
  public by.zalrezo.favorites.backend.FavoritesApiNew getFavoritesApiNew() {
    return ServiceModule.INSTANCE.provideFavoritesApiNew(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()));
  }

  @Override
  public uuid.UuidCache getUuidCache() {
    return ServiceModule.INSTANCE.provideFbMetrics();
  }

  @Override
  public by.zalrezo.adverts.design.data.ListingAdvert.Converter getAdvertConverter() {
    return ServiceModule.INSTANCE.provideListingAdvertConverter(provideEventReporterProvider.get());
  }

  @Override
  public by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository getNewFavoritesCounterRepository() {
    return provideNewFavoritesEnabledCounterRepositoryProvider.get();
  }

  /**
   * Delegates to setOfAccountObserver(), so each call builds a new three-element set.
   */
  @Override
  public java.util.Set<account2.AccountObserver> getFeatureSet() {
    return setOfAccountObserver();
  }

  /**
   * The kept auth PreferencesStore (id 25) again.
   */
  @Override
  public app.preferences2.PreferencesStore getAuthLocalStorage() {
    return provideAuthPreferencesStoreProvider.get();
  }

  /**
   * Returns the kept SocialAuthRepository (id 56).
   */
  @Override
  public by.zalrezo.re.auth.data.SocialAuthRepository getSocialAuthRepository() {
    return provideSocialAuthRepositoryProvider.get();
  }

  /**
   * Returns the kept AuthorizationChecker (id 17) itself, without the LoginHandler wrapping.
   */
  @Override
  public by.zalrezo.re.auth.login.AuthorizationChecker getLoginComponent() {
    return provideAuthorizationCheckerProvider.get();
  }

  /**
   * Returns the kept ResetPasswordRepository (id 57).
   */
  @Override
  public by.zalrezo.re.auth.data.ResetPasswordRepository getResetPasswordRepository() {
    return provideResetPasswordRepositoryProvider.get();
  }

  /**
   * Returns the kept ActivationRepository (id 58).
   */
  @Override
  public by.zalrezo.re.auth.data.ActivationRepository getActivationRepository() {
    return provideActivationRepositoryProvider.get();
  }

  /**
   * provideAuthProvider() per call.
   */
  @Override
  public auth5.AuthProvider getFeatureComponent() {
    return ServiceModule.INSTANCE.provideAuthProvider();
  }

  /**
   * providePermissionManager() per call. The location provider accessors make their own calls to
   * it, so this class keeps no shared instance.
   */
  @Override
  public app.permissions.core.PermissionManager provideService() {
    return ServiceModule.INSTANCE.providePermissionManager();
  }

  /**
   * Each of the four rule accessors calls its own ServiceModule method on every request, and none
   * is kept here.
   */
  @Override
  public app.validation2.Validator getFirstRule() {
    return ServiceModule.INSTANCE.provideFirstRule();
  }

  @Override
  public app.validation2.Validator getSecondRule() {
    return ServiceModule.INSTANCE.provideSecondRule();
  }

  @Override
  public app.validation2.Validator getThirdRule() {
    return ServiceModule.INSTANCE.provideThirdRule();
  }

  @Override
  public app.validation2.Validator getFourthRule() {
    return ServiceModule.INSTANCE.provideFourthRule();
  }

  /**
   * java.time.Clock from appModule.provideClock() per call; cases 45 and 78 call it the same way.
   */
  @Override
  public java.time.Clock getClock() {
    return appModule.provideClock();
  }

  /**
   * Not kept; getMfaStateRepository makes its own MFA API for each repository.
   */
  @Override
  public by.zalrezo.mfa.base.backend.MfaApi getMfaApi() {
    return ServiceModule.INSTANCE.provideMfaApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get()));
  }

  /**
   * provideGeoRepository() per call, typed SuggestSessionFactory; the suggester in
   * getGeoRepository makes the same call.
   */
  @Override
  public by.zalrezo.geo.data.SuggestSessionFactory getGeoLocationSource() {
    return ServiceModule.INSTANCE.provideGeoRepository();
  }

  /**
   * Rebuilt per call over the kept favorites repository and a new AppPreferencesCheck.
   */
  @Override
  public by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase getFavoritesUseCase() {
    return ServiceModule.INSTANCE.provideFavoriteAnalyticsUseCase(provideFavoritesRepositoryProvider.get(), ServiceModule.INSTANCE.provideAppPreferencesCheck(appModule.provideAppPreferences(application)));
  }

  /**
   * An AdvertItemsSource per call. It receives a converter built over the StringProvider and that
   * same StringProvider again, so both refer to id 5, along with the kept RibbonsInteractor and
   * AccountInfo.
   */
  @Override
  public by.zalrezo.advertsapi.mappers.AdvertItemsSource getAdvertMapper() {
    return ServiceModule.INSTANCE.provideAdvertItemsSource(ServiceModule.INSTANCE.provideListingAdvertConverter(provideEventReporterProvider.get()), provideEventReporterProvider.get(), provideRibbonsInteractorProvider.get(), appModule.provideEventTracker(), provideAccountInfoProvider.get(), appModule.provideDispatchers());
  }

  /**
   * Returns the kept GeoRepository (id 31).
   */
  @Override
  public by.zalrezo.geo.data.GeoRepository getGeoRepository2() {
    return provideGeoDataRepositoryProvider.get();
  }

  @Override
  public by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository getAdvertsHistoryRepository() {
    return provideAdvertsHistoryRepositoryProvider.get();
  }

  /**
   * A BaseLocationProvider per call over the context and a new permission manager;
   * getBaseLocationProvider is identical.
   */
  @Override
  public location.BaseLocationProvider connection() {
    return ServiceModule.INSTANCE.provideLocationProvider(appModule.provideContext(application), ServiceModule.INSTANCE.providePermissionManager());
  }

  /**
   * Returns the kept AdsRepository (id 13).
   */
  @Override
  public by.zalrezo.mapapi.data.repository.AdsRepository getAdsRepository() {
    return provideGeoAdvertsRepositoryProvider.get();
  }

  @Override
  public location.BaseLocationProvider getBaseLocationProvider() {
    return ServiceModule.INSTANCE.provideLocationProvider(appModule.provideContext(application), ServiceModule.INSTANCE.providePermissionManager());
  }

  /**
   * The kept booking filter holder (id 15) once more.
   */
  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent> getBookingFilterContentHolder() {
    return provideBookingFilterStoreProvider.get();
  }

  /**
   * Returns the kept LocationRepository (id 14).
   */
  @Override
  public by.zalrezo.mapapi.data.repository.LocationRepository getLocationRepository() {
    return provideGeoBoundsRepositoryProvider.get();
  }

  /**
   * Returns the kept MicroDistrictGeoBoxRepository (id 59).
   */
  @Override
  public by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository getMicroDistrictGeoBoxRepository() {
    return provideMicroDistrictGeoBoxRepositoryProvider.get();
  }

  /**
   * Returns the kept StationGeoBoxRepository (id 60).
   */
  @Override
  public by.zalrezo.mapapi.data.repository.StationGeoBoxRepository getStationGeoBoxRepository() {
    return provideStationGeoBoxRepositoryProvider.get();
  }

  /**
   * Not kept; the AuthRepository (id 49) was built with its own captcha manager from the same
   * call.
   */
  @Override
  public by.zalrezo.captcha.CaptchaManager getCaptchaManager() {
    return ServiceModule.INSTANCE.provideCaptchaManager(application, appModule.provideDispatchers());
  }

  /**
   * Returns the kept FenvaTiaRepository (id 61).
   */
  @Override
  public by.zalrezo.vashistoryapi.data.FenvaTiaRepository getHistory() {
    return provideFenvaTiaRepositoryProvider.get();
  }

  /**
   * Returns the kept RaltaVioRepository (id 62).
   */
  @Override
  public by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository getRaltaVioRepository() {
    return provideRaltaVioRepositoryProvider.get();
  }

  /**
   * appModule.provideVasFeatureApi() per call.
   */
  @Override
  public by.zalrezo.mediator.api.VasFeatureApi getVasFeatureApi() {
    return appModule.provideVasFeatureApi();
  }

  /**
   * A new WalletRepositoryImpl per call over a wallet payment API and dispatchers.
   */
  @Override
  public wallet.WalletRepository getWalletRepository() {
    return new wallet.WalletRepositoryImpl(ServiceModule.INSTANCE.provideWalletPaymentApi(provideNetworkApiProvider.get()), appModule.provideDispatchers());
  }

  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent> bookingFilterHolder() {
    return provideBookingFilterStoreProvider.get();
  }

  @Override
  public by.zalrezo.ribbons.ui.RibbonDecorator ribbonsView() {
    return provideRibbonDecoratorProvider.get();
  }

  @Override
  public app.mediator.FeatureProvider navigator() {
    return provideMediatorProvider.get();
  }

  @Override
  public app.account.AccountInfo analytics() {
    return provideAccountInfoProvider.get();
  }

  @Override
  public by.zalrezo.basket.BasketEcommerceTracker basketTracker() {
    return ServiceModule.INSTANCE.provideBasketEcommerceTracker(ServiceModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * provideSmsConsentHandler() per call.
   */
  @Override
  public app.sms.SmsConsentHandler getNavigator() {
    return ServiceModule.INSTANCE.provideSmsConsentHandler();
  }

  /**
   * Returns the kept CustomTemplatesRepository (id 63).
   */
  @Override
  public by.zalrezo.data.CustomTemplatesRepository getCustomTemplatesRepository() {
    return provideCustomTemplatesRepositoryProvider.get();
  }

  /**
   * A new AttachmentResolver per call with a new AttachmentFilesRepository; both receive an app
   * provider from separate provideAppProvider calls.
   */
  @Override
  public by.zalrezo.messaging.base.data.attachments.AttachmentResolver getAttachmentDownloader() {
    return new by.zalrezo.messaging.base.data.attachments.AttachmentResolver(new by.zalrezo.messaging.base.data.attachments.AttachmentFilesRepository(appModule.provideAppProvider(application)), appModule.provideAppProvider(application));
  }

  /**
   * Returns the kept AttachmentsRepository (id 64) that the send path and the messaging
   * initializer hold.
   */
  @Override
  public by.zalrezo.messaging.base.data.attachments.AttachmentsRepository getAttachmentsRepository() {
    return attachmentsRepositoryProvider.get();
  }

  @Override
  public auth4.Checkable getCheckable() {
    return ServiceModule.INSTANCE.provideCheckable(ServiceModule.INSTANCE.provideVerifyHandler(appModule.provideContext(application), provideAccountInfoProvider.get(), appModule.provideIntentFactory(provideMediatorProvider.get()), ServiceModule.INSTANCE.provideVerificationServiceRepositories()), ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get()));
  }

  /**
   * Passes the kept MutableStateFlow (id 65) through provideConversationIntegrationsFlow, so
   * callers read the flow that MessagingEventsRepositoryNew (id 91) was given.
   */
  @Override
  public kotlinx.coroutines.flow.StateFlow<kotlin.Pair<java.lang.String, by.zalrezo.messaging.base.database.entities.ConversationIntegration>> getConversationIntegrationsFlow() {
    return messaging.MessagingModule.providers.provideConversationIntegrationsFlow(provideConversationIntegrationsChangesProvider.get());
  }

  /**
   * Returns the kept ConversationSyncer (id 66).
   */
  @Override
  public by.zalrezo.messaging.base.data.conversation.ConversationSyncer getConversationSyncer() {
    return conversationSyncerProvider.get();
  }

  /**
   * A new ConversationsInteractor per call with a new ConversationRepositoryNew and two new
   * appliers (inbox mark-as-read and message mark-as-read). The kept syncer is passed twice, to
   * the interactor and to the repository, and every DAO comes from the kept database.
   */
  @Override
  public by.zalrezo.messaging.base.data.conversation.ConversationsInteractor getConversationsInteractor() {
    return new by.zalrezo.messaging.base.data.conversation.ConversationsInteractor(appModule.provideDispatchers(), conversationSyncerProvider.get(), messagingSettingsProvider.get(), new by.zalrezo.messaging.base.data.conversation.ConversationRepositoryNew(messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideMessageDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(provideDatabaseProvider.get()), new by.zalrezo.messaging.base.data.dataapplier.InboxMarkAsReadApplier(messaging.MessagingModule.providers.provideConversationWithMessagesDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()), new by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier(messaging.MessagingModule.providers.provideMessageDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(provideDatabaseProvider.get()), zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()), conversationSyncerProvider.get(), ServiceModule.INSTANCE.provideCrashlytics(), new app.messaging.mapper.ConversationMapper()));
  }

  /**
   * A new ConversationsRepository per call. The kept web socket API (id 38), the counter (id 39)
   * and the DAOs from the database (id 37) are shared; the ErrorHandler and ConversationMapper are
   * new.
   */
  @Override
  public by.zalrezo.messaging.base.data.conversation.ConversationsRepository getConversationsRepository() {
    return new by.zalrezo.messaging.base.data.conversation.ConversationsRepository(new app.retry.ErrorHandler(appModule.provideAppInfo(application)), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(provideDatabaseProvider.get()), appModule.provideDispatchers(), messagingWebSocketApiImplProvider.get(), new app.messaging.mapper.ConversationMapper(), zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex());
  }

  /**
   * Returns the kept InboxPaginationSyncer (id 67).
   */
  @Override
  public by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer getInboxPaginationSyncer() {
    return inboxPaginationSyncerProvider.get();
  }

  /**
   * Returns the kept InfoAreaRepository (id 68).
   */
  @Override
  public by.zalrezo.messaging.base.data.InfoAreaRepository getInfoAreaRepository() {
    return infoAreaRepositoryProvider.get();
  }

  /**
   * Returns the kept ZalrezoMessagingInitializer (id 69).
   */
  @Override
  public by.zalrezo.messaging.base.ZalrezoMessagingInitializer getInitializer() {
    return zalrezoMessagingInitializerProvider.get();
  }

  /**
   * A new IntegrationRepository per call over a new custom integration API.
   */
  @Override
  public by.zalrezo.messaging.base.data.IntegrationRepository getIntegrationRepository() {
    return new by.zalrezo.messaging.base.data.IntegrationRepository(messaging.MessagingModule.providers.provideCustomIntegrationApi(provideNetworkApiProvider.get()));
  }

  /**
   * Builds the whole message stack per call: a MessagesRepository whose SendMessageRepository has
   * its own UsersRepository and ConversationsRepository. Case 69 builds a tree of the same shape
   * once for the kept initializer, so the initializer and callers of this method hold different
   * repository instances over the same kept database, socket API and counter.
   */
  @Override
  public by.zalrezo.messaging.base.data.MessagesRepository getMessagesRepository() {
    return new by.zalrezo.messaging.base.data.MessagesRepository(messaging.MessagingModule.providers.provideMessageDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithAttachmentsDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationAndAttachmentsDao(provideDatabaseProvider.get()), new app.retry.ErrorHandler(appModule.provideAppInfo(application)), appModule.provideDispatchers(), new app.messaging.mapper.MessageMapper(new app.messaging.mapper.SystemMessageParametersMapper(), provideAccountInfoProvider.get()), new by.zalrezo.messaging.base.data.SendMessageRepository(messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithAttachmentsDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(provideDatabaseProvider.get()), attachmentsRepositoryProvider.get(), new by.zalrezo.messaging.base.data.UsersRepository(messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), new app.retry.ErrorHandler(appModule.provideAppInfo(application)), appModule.provideDispatchers(), messaging.MessagingModule.providers.provideMutex()), messagingWebSocketApiImplProvider.get(), ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get()), new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), provideAccountInfoProvider.get()), conversationSyncerProvider.get(), new by.zalrezo.messaging.base.data.conversation.ConversationsRepository(new app.retry.ErrorHandler(appModule.provideAppInfo(application)), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(provideDatabaseProvider.get()), appModule.provideDispatchers(), messagingWebSocketApiImplProvider.get(), new app.messaging.mapper.ConversationMapper(), zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex())));
  }

  /**
   * A new UsersRepository per call; the same shape is nested inside every SendMessageRepository
   * here.
   */
  @Override
  public by.zalrezo.messaging.base.data.UsersRepository getUsersRepository() {
    return new by.zalrezo.messaging.base.data.UsersRepository(messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideConversationDao(provideDatabaseProvider.get()), new app.retry.ErrorHandler(appModule.provideAppInfo(application)), appModule.provideDispatchers(), messaging.MessagingModule.providers.provideMutex());
  }

  /**
   * Returns the kept MessagingWebSocketApiImpl (id 38) typed as its interface;
   * setOfAccountObserver passes this method as a reference.
   */
  @Override
  public by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi getWebSocketClient() {
    return messagingWebSocketApiImplProvider.get();
  }

  @Override
  public app.account.AccountInfo accountInfo() {
    return provideAccountInfoProvider.get();
  }

  /**
   * A new ImageCompressor per call, like getImageCompressor.
   */
  @Override
  public image.ImageCompressor getImageLoader() {
    return new image.ImageCompressor();
  }

  /**
   * Returns the kept FeedbackInputRepository (id 70).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbackInputRepository getInputRepository() {
    return provideFeedbackInputRepositoryProvider.get();
  }

  /**
   * Returns the kept FeedbackComplainRepository (id 71).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbackComplainRepository getComplainRepository() {
    return provideFeedbackComplainRepositoryProvider.get();
  }

  /**
   * Returns the kept FeedbackIxleViaRepository (id 72).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbackIxleViaRepository getIxleViaRepository() {
    return provideFeedbackIxleViaRepositoryProvider.get();
  }

  /**
   * Returns the kept FeedbackPhotosRepository (id 73).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbackPhotosRepository getPhotosRepository() {
    return provideFeedbackPhotosRepositoryProvider.get();
  }

  /**
   * Returns the kept FeedbacksRepository (id 74).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbacksRepository getFeedbacksRepository() {
    return provideFeedbacksRepositoryProvider.get();
  }

  /**
   * Returns the kept FeedbackImageUploaderRepository (id 75).
   */
  @Override
  public by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository getImageUploaderRepository() {
    return provideFeedbackImageUploaderRepositoryProvider.get();
  }

  /**
   * Rebuilt per call over a new VAS API.
   */
  @Override
  public by.zalrezo.paymentsapi.repository.PaymentsRepository getPaymentsRepository() {
    return ServiceModule.INSTANCE.providePaymentsRepository(ServiceModule.INSTANCE.provideVasApi(provideNetworkApiProvider.get()));
  }

  /**
   * Returns the kept MyCardsRepository (id 76).
   */
  @Override
  public by.zalrezo.mycardsapi.datasource.MyCardsRepository getMyCardsRepository() {
    return provideMyCardsRepositoryProvider.get();
  }

  /**
   * Same holder-backed call as repository().
   */
  @Override
  public by.zalrezo.booking.repository.BookingFilterRepository bookingFilterRepository() {
    return ServiceModule.INSTANCE.provideBookingFilterRepository(provideBookingHelperInstance, filtersProvider.get());
  }

  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent> bookingFilterStore() {
    return provideBookingFilterStoreProvider.get();
  }

  @Override
  public app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingSearchHistoryContent> bookingSearchHistoryStore() {
    return provideBookingSearchHistoryStoreProvider.get();
  }

  /**
   * Returns the kept Filters (id 6) under this name.
   */
  @Override
  public by.zalrezo.filter.Filters bookingSortStorage() {
    return filtersProvider.get();
  }

  @Override
  public by.zalrezo.geo.data.SuggestRepositorySelector suggestRepositorySelector() {
    return ServiceModule.INSTANCE.provideSuggestRepositorySelector(ServiceModule.INSTANCE.provideYandexSuggesterRepository(ServiceModule.INSTANCE.provideGeoRepository(), appModule.provideDispatchers()), provideGeoDataRepositoryProvider.get());
  }

  @Override
  public by.zalrezo.delivery.data.DeliveryAddressesRepository deliveryAddressesRepository() {
    return provideDeliveryAddressesRepositoryProvider.get();
  }

  @Override
  public app.news4.AppNewsProvider appNewsProvider() {
    return createNewsRepositoryProvider.get();
  }

  @Override
  public by.zalrezo.userinfo.backend.LoggedUserInfoRepository loggedUserInfoRepository() {
    return provideLoggedUserInfoRepositoryProvider.get();
  }

  @Override
  public app.network2.CallFactoryProvider callFactoryProvider() {
    return provideNetworkApiProvider.get();
  }

  @Override
  public app.mediator.FeatureProvider mediator() {
    return provideMediatorProvider.get();
  }

  /**
   * Returns the kept CategoriesRepository (id 82) that DefaultSearchRepository (id 4) holds.
   */
  @Override
  public by.zalrezo.category.interactor.CategoriesRepository categoriesRepository() {
    return provideCategoriesRepositoryProvider.get();
  }

  @Override
  public app.analytics.StatsdTrackerFactory statsdTrackerFactory() {
    return ServiceModule.INSTANCE.provideStatsdTrackerFactory(provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider());
  }

  @Override
  public app.mediator.FeatureProvider getSecurityApi() {
    return provideMediatorProvider.get();
  }

  /**
   * A new MfaStateRepository per call with its own MFA API.
   */
  @Override
  public by.zalrezo.mfa.base.data.MfaStateRepository getMfaStateRepository() {
    return new by.zalrezo.mfa.base.data.MfaStateRepository(appModule.provideDispatchers(), ServiceModule.INSTANCE.provideMfaApi(ServiceModule.INSTANCE.provideCallFactory(provideNetworkApiProvider.get())));
  }

  /**
   * provideRateUsPreferences() per call.
   */
  @Override
  public rateus.Preferences getRateUs() {
    return ServiceModule.INSTANCE.provideRateUsPreferences();
  }

  @Override
  public app.mediator.FeatureProvider getAnalytics() {
    return provideMediatorProvider.get();
  }

  /**
   * Each inject(...) fills members on an instance the caller created and drops the returned
   * reference; nothing here creates the target.
   */
  @Override
  public void inject(by.zalrezo.app.initializers.RudderStackAnalyticsInitializer init) {
    injectRudderStackAnalyticsInitializer(init);
  }

  /**
   * Returns the same instance it received, so the void inject wrapper can ignore the result. This
   * initializer gets the kept AccountInfo and a provideRudder() result.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.RudderStackAnalyticsInitializer injectRudderStackAnalyticsInitializer(by.zalrezo.app.initializers.RudderStackAnalyticsInitializer instance) {
    by.zalrezo.app.initializers.RudderStackAnalyticsInitializerMembersInjector.injectPresenter(instance, provideAccountInfoProvider.get());
    by.zalrezo.app.initializers.RudderStackAnalyticsInitializerMembersInjector.injectTracker(instance, ServiceModule.INSTANCE.provideRudder());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.FiltersInitializer filters) {
    injectFiltersInitializer(filters);
  }

  /**
   * Each setter receives what the code passes, whatever its name: injectFilters gets the
   * LocaleSource, injectPreferences the kept Filters, injectMessenger the UuidCache, injectScope
   * the AppPreferences, injectRepository a search state saver built over the search preferences,
   * SearchParamsBuilder and strings, and injectStorage the kept scope.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.FiltersInitializer injectFiltersInitializer(by.zalrezo.app.initializers.FiltersInitializer instance) {
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectFilters(instance, appModule.provideEventTracker());
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectPreferences(instance, filtersProvider.get());
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectMessenger(instance, ServiceModule.INSTANCE.provideFbMetrics());
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectScope(instance, appModule.provideAppPreferences(application));
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectRepository(instance, ServiceModule.INSTANCE.provideSearchStateSaver(ServiceModule.INSTANCE.provideSearchPreferences(appModule.provideContext(application)), provideBookingFiltersProvider.get(), provideEventReporterProvider.get()));
    by.zalrezo.app.initializers.FiltersInitializerMembersInjector.injectStorage(instance, provideCoroutineScopeProvider.get());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.PresenceInitializer presencePing) {
    injectPresenceInitializer(presencePing);
  }

  /**
   * Gives the kept presence object (id 77); its first get() builds it over the scope, the
   * foreground observer, the auth events and a LoginHandler.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.PresenceInitializer injectPresenceInitializer(by.zalrezo.app.initializers.PresenceInitializer instance) {
    by.zalrezo.app.initializers.PresenceInitializerMembersInjector.injectPresence(instance, provideZalrezoPresenceProvider.get());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.AnalyticsInitializer app) {
    injectAnalyticsInitializer(app);
  }

  /**
   * Six members: the kept AccountInfo, a LoginHandler, a handler wrapped around a new analytics
   * aggregator, the kept mediator, a provideMindboxAnalytics result and the kept subscriptions
   * syncer (id 78).
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.AnalyticsInitializer injectAnalyticsInitializer(by.zalrezo.app.initializers.AnalyticsInitializer instance) {
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectPresenter(instance, provideAccountInfoProvider.get());
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectDispatcher(instance, ServiceModule.INSTANCE.provideAuthorizationApi(provideAuthorizationCheckerProvider.get()));
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectCollector(instance, ServiceModule.INSTANCE.provideReplyReminderHandler(ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get())));
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectLogger(instance, provideMediatorProvider.get());
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectMindboxConfig(instance, ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)));
    by.zalrezo.app.initializers.AnalyticsInitializerMembersInjector.injectSyncer(instance, provideMindboxSubscriptionsSyncerProvider.get());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.YandexMetricaInitializer server) {
    injectYandexMetricaInitializer(server);
  }

  /**
   * injectLogger receives the mediator's DoubleCheck provider itself, not its value, so the
   * initializer fetches the mediator only when it calls get().
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.YandexMetricaInitializer injectYandexMetricaInitializer(by.zalrezo.app.initializers.YandexMetricaInitializer instance) {
    by.zalrezo.app.initializers.YandexMetricaInitializerMembersInjector.injectLogger(instance, provideMediatorProvider);
    by.zalrezo.app.initializers.YandexMetricaInitializerMembersInjector.injectConfig(instance, ServiceModule.INSTANCE.provideSocialNetworkNtfAction(provideAccountInfoProvider.get()));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.WebViewInitializer webView) {
    injectWebViewInitializer(webView);
  }

  /**
   * Six members: the kept tracker at id 8, a provideAppMetricaAnalytics result, an app provider, a
   * download scheduler over the context, provideFirebase and an e-commerce reporter, each passed
   * to the setter shown.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.WebViewInitializer injectWebViewInitializer(by.zalrezo.app.initializers.WebViewInitializer instance) {
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectSettings(instance, provideAirbridgeAnalyticsProvider.get());
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectCookies(instance, ServiceModule.INSTANCE.provideAppMetricaAnalytics());
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectCache(instance, appModule.provideAppProvider(application));
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectClient(instance, ServiceModule.INSTANCE.provideDownloadScheduler(appModule.provideContext(application)));
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectLoader(instance, ServiceModule.INSTANCE.provideFirebase());
    by.zalrezo.app.initializers.WebViewInitializerMembersInjector.injectDownloader(instance, ServiceModule.INSTANCE.provideEcommerceReporter());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.AuthInitializer auth) {
    injectAuthInitializer(auth);
  }

  /**
   * Three members: the kept PrefsStore (id 79), the kept AuthSubscription (id 97), and an auth
   * storage made anew over the kept auth PreferencesStore (id 25).
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.AuthInitializer injectAuthInitializer(by.zalrezo.app.initializers.AuthInitializer instance) {
    by.zalrezo.app.initializers.AuthInitializerMembersInjector.injectPresenter(instance, providePrefsStoreProvider.get());
    by.zalrezo.app.initializers.AuthInitializerMembersInjector.injectSubscription(instance, provideAuthSubscriptionProvider.get());
    by.zalrezo.app.initializers.AuthInitializerMembersInjector.injectMessenger(instance, appModule.provideAuthStorage(provideAuthPreferencesStoreProvider.get()));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.PulseAnalyticsInitializer pulse) {
    injectPulseAnalyticsInitializer(pulse);
  }

  /**
   * One member, a provideRudder() result.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.PulseAnalyticsInitializer injectPulseAnalyticsInitializer(by.zalrezo.app.initializers.PulseAnalyticsInitializer instance) {
    by.zalrezo.app.initializers.PulseAnalyticsInitializerMembersInjector.injectTracker(instance, ServiceModule.INSTANCE.provideRudder());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.NotificationsInitializer notifications) {
    injectNotificationsInitializer(notifications);
  }

  /**
   * The kept notifications object (id 53); its first build needs the scope, the foreground
   * observer and AccountInfo.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.NotificationsInitializer injectNotificationsInitializer(by.zalrezo.app.initializers.NotificationsInitializer instance) {
    by.zalrezo.app.initializers.NotificationsInitializerMembersInjector.injectPushManager(instance, provideZalrezoNotificationsProvider.get());
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.FeatureTogglesInitializer featureToggles) {
    injectFeatureTogglesInitializer(featureToggles);
  }

  /**
   * Three members: the kept network provider as toggle source, provideRudder, and a new analytics
   * aggregator.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.FeatureTogglesInitializer injectFeatureTogglesInitializer(by.zalrezo.app.initializers.FeatureTogglesInitializer instance) {
    by.zalrezo.app.initializers.FeatureTogglesInitializerMembersInjector.injectToggleSource(instance, provideNetworkApiProvider.get());
    by.zalrezo.app.initializers.FeatureTogglesInitializerMembersInjector.injectTracker(instance, ServiceModule.INSTANCE.provideRudder());
    by.zalrezo.app.initializers.FeatureTogglesInitializerMembersInjector.injectFeatures(instance, ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), provideAirbridgeAnalyticsProvider.get()));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.ThemeInitializer themeInitializer) {
    injectThemeInitializer(themeInitializer);
  }

  /**
   * One member, a new provideAppPreferences result.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.ThemeInitializer injectThemeInitializer(by.zalrezo.app.initializers.ThemeInitializer instance) {
    by.zalrezo.app.initializers.ThemeInitializerMembersInjector.injectPreferences(instance, appModule.provideAppPreferences(application));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.AirbridgeInitializer airbridgeInitializer) {
    injectAirbridgeInitializer(airbridgeInitializer);
  }

  /**
   * A user tracker over the kept AccountInfo, from the same call setOfAccountObserver makes for
   * its user tracker.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.AirbridgeInitializer injectAirbridgeInitializer(by.zalrezo.app.initializers.AirbridgeInitializer instance) {
    by.zalrezo.app.initializers.AirbridgeInitializerMembersInjector.injectTracker(instance, ServiceModule.INSTANCE.provideAirbridgeUserTracker(provideAccountInfoProvider.get()));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.initializers.MindboxInitializer mindboxInitializer) {
    injectMindboxInitializer(mindboxInitializer);
  }

  /**
   * Four members: the kept AccountInfo, new AppPreferences, the kept AuthorizationChecker itself,
   * and a provideMindboxAnalytics result.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.initializers.MindboxInitializer injectMindboxInitializer(by.zalrezo.app.initializers.MindboxInitializer instance) {
    by.zalrezo.app.initializers.MindboxInitializerMembersInjector.injectMindboxConfig(instance, provideAccountInfoProvider.get());
    by.zalrezo.app.initializers.MindboxInitializerMembersInjector.injectPreferences(instance, appModule.provideAppPreferences(application));
    by.zalrezo.app.initializers.MindboxInitializerMembersInjector.injectPresenter(instance, provideAuthorizationCheckerProvider.get());
    by.zalrezo.app.initializers.MindboxInitializerMembersInjector.injectLoginManager(instance, ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)));
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.ZalrezoApplication app) {
    injectZalrezoApplication(app);
  }

  /**
   * Assigns the application's fields directly rather than through a members injector.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.ZalrezoApplication injectZalrezoApplication(by.zalrezo.app.ZalrezoApplication instance) {
    instance.mediator = provideMediatorProvider.get();
    // mapOfClassOfObjectAndObject is private and called only here, so this is the single services
    // map this component hands out.
    instance.componentDependenciesMap = mapOfClassOfObjectAndObject();
    // AppInfo made by a fresh provideAppInfo call, not kept by the component.
    instance.appInfo = appModule.provideAppInfo(application);
    return instance;
  }

  @Override
  public void inject(by.zalrezo.app.glide.OkHttpLibraryGlideModule glideModule) {
    injectOkHttpLibraryGlideModule(glideModule);
  }

  /**
   * Gives the image loading module the kept CallFactoryProvider (id 9), so images go through the
   * same network setup as the APIs.
   */
  @CanIgnoreReturnValue
  private by.zalrezo.app.glide.OkHttpLibraryGlideModule injectOkHttpLibraryGlideModule(by.zalrezo.app.glide.OkHttpLibraryGlideModule instance) {
    instance.networkApi = provideNetworkApiProvider.get();
    return instance;
  }

  /**
   * The services map (PassModule): the component itself under each dependency interface it implements.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private java.util.Map<java.lang.Class<?>, java.lang.Object> mapOfClassOfObjectAndObject() {
    // newMapBuilder(62) matches the 62 put calls below. Every value is this component and every
    // key is a distinct class, and the result is cast raw to Map<Class<?>, Object>. A new
    // dependency interface needs another put here, with the size hint kept equal to the number of
    // puts.
    return (java.util.Map) MapBuilder.<java.lang.Class<?>, java.lang.Object>newMapBuilder(62)
        .put(app.listing.di.ListingFeatureDependencies.class, this)
        .put(app.di3.AppDependencies.class, this)
        .put(app.myads.di2.MyAdsFeatureDependencies.class, this)
        .put(app.di.listing.ListingDependencies.class, this)
        .put(adview.injection.AdViewDependencies.class, this)
        .put(filter.di.FilterDependencies.class, this)
        .put(app.main.MainFeatureDependencies.class, this)
        .put(app.menu.MenuFeatureDependencies.class, this)
        .put(userprofile.shop.di.UserProfileFeatureDependencies.class, this)
        .put(app.savedsearch.wiring.SavedSearchDependencies.class, this)
        .put(solranor.di.AdInsertionDependencies.class, this)
        .put(app.notifications.NotificationsFeatureDependencies.class, this)
        .put(app.actions.ActionsFeatureDependencies.class, this)
        .put(app.deeplinks.DeeplinksFeatureDependencies.class, this)
        .put(daldador.di.FavoriteAdvertsDependencies.class, this)
        .put(app.favorites2.FavoritesSubscriptionsDependencies.class, this)
        .put(app.shared.SharedDependencies.class, this)
        .put(app.auth.di.AuthComponent.class, this)
        .put(settings.di.SettingsDependencies.class, this)
        .put(app.news.di.NewsFeatureDependencies.class, this)
        .put(lanvomex.di.LanvoMexDependencies.class, this)
        .put(mycards.MyCardsFeatureDependencies.class, this)
        .put(map.MapFeatureDependencies.class, this)
        .put(app.visual.VisualDependencies.class, this)
        .put(app.news.di2.AppNewsDependencies.class, this)
        .put(app.corefeature.CoreFeatureDependencies.class, this)
        .put(phoneverification2.PhoneVerificationDependencies.class, this)
        .put(history.api.HistoryProvider.class, this)
        .put(app.vas.di.VasFeatureDependencies.class, this)
        .put(app.fenvatia.di.FenvaTiaDependencies.class, this)
        .put(app.basefeature.BaseFeatureDependencies.class, this)
        .put(app.complaint.ComplaintDependencies.class, this)
        .put(app.common.CommonDependencies.class, this)
        .put(app.advert.di.AdvertDependencies.class, this)
        .put(app.listing.ListingModuleDependencies.class, this)
        .put(app.history.AdvertsHistoryDependencies.class, this)
        .put(app.updatereminder.di.UpdateReminderDependencies.class, this)
        .put(code.verification.di.CodeVerificationDependencies.class, this)
        .put(app.inbox.di.MessagingFeatureDependencies.class, this)
        .put(basket.di.BasketModule.class, this)
        .put(app.dependencies.DependencyProvider.class, this)
        .put(app.phone.PhoneDependencies.class, this)
        .put(booking.PhoneFeatureDependencies.class, this)
        .put(ratings.di.FeedbackDependencies.class, this)
        .put(app.partner.DraroLiaDependencies.class, this)
        .put(app.card.di.ZalrezoCardFeatureDependencies.class, this)
        .put(app.newsfeed.di.NewsFeedDependencies.class, this)
        .put(app.payments.di.PaymentDependencies.class, this)
        .put(settings.notifications.di.NotificationsDependencies.class, this)
        .put(ixteria.di.IxteRiaFeatureDependencies.class, this)
        .put(booking.filter.di.BookingFilterDependencies.class, this)
        .put(app.rateus.RateUsDependencies.class, this)
        .put(delivery.addresspicker.di.AddressPickerDependencies.class, this)
        .put(app.catalog.CatalogDependencies.class, this)
        .put(app.ui.ZalrezoUiDependencies.class, this)
        .put(app.splash.di.SplashDependencies.class, this)
        .put(cy.SecurityFeatureDependencies.class, this)
        .put(cookies.MfaFeatureDependencies.class, this)
        .put(app.deactivation2.DeactivationDependencies.class, this)
        .put(by.zalrezo.support.di.SupportFeatureDependencies.class, this)
        .put(api.DeliverySettingsDependencies.class, this)
        .put(di.PaidCabinetDependencies.class, this)
        .build();
  }

  /**
   * Builds the three account observers anew on each call; getFeatureSet and the Provider given to
   * the AuthorizationChecker in case 17 both land here.
   */
  private java.util.Set<account2.AccountObserver> setOfAccountObserver() {
    // Resolving this set asks for ids 78 and 69, and both cases ask for the AuthorizationChecker
    // (id 17). If case 17 built the set inline, resolving the checker would re-enter its own
    // provider. The messaging factory gets providers and method references such as
    // this::getMessagesRepository, so those parts are built only when it asks, while the
    // initializer is passed both as provider and as a resolved value.
    return SetBuilder.<account2.AccountObserver>newSetBuilder(3).add(ServiceModule.INSTANCE.provideAccountObserver()).add(ServiceModule.INSTANCE.provideUserTracker(ServiceModule.INSTANCE.provideCrashlytics(), ServiceModule.INSTANCE.provideMindboxAnalytics(appModule.provideAppProvider(application), appModule.provideAppInfo(application)), provideMindboxSubscriptionsSyncerProvider.get(), ServiceModule.INSTANCE.provideSocialNetworkNtfAction(provideAccountInfoProvider.get()), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideAirbridgeUserTracker(provideAccountInfoProvider.get()))).add(ServiceModule.INSTANCE.provideMessagingAccountObserver(by.zalrezo.messaging.base.data.ZalrezoMessagingServiceAuthRepositoryFactory.newInstance(zalrezoMessagingInitializerProvider, inboxPaginationSyncerProvider, this::getWebSocketClient, provideDatabaseProvider, this::getMessagesRepository, this::getConversationsRepository, attachmentsRepositoryProvider, messagingEventsRepositoryNewProvider, messagingSettingsProvider, messagingForegroundRepositoryProvider, this::getUsersRepository, provideCoroutineScopeProvider.get(), appModule.provideAppPreferences(application), zalrezoMessagingInitializerProvider.get()))).build();
  }

  /**
   * Holds the one required input. build() may be called more than once, and each call yields an
   * independent component with its own set of kept objects.
   */
  private static final class Builder implements AppComponent.ComponentBuilder {
    private Application application;

    @Override
    public Builder setApplication(Application app) {
      // Fails at once with NullPointerException on a null Application instead of at build().
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if setApplication was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new AppModule for each component, created here since the builder takes no module.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Stands for one binding. get() switches on the id set in initialize() and builds a new object
   * on every call; the DoubleCheck wrapper from initialize() is what makes each id a single kept
   * instance, so using a SwitchingProvider unwrapped would skip that.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference through which each case reaches the sibling provider fields, appModule and
     * application of the component that created it.
     */
    private final DaggerAppComponent component;

    /**
     * The binding id, 0 to 98, fixed at construction.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case reads other bindings through component.<field>.get(), which may build them
      // first, so a chain of first calls can run deep. For example, id 6 pulls ids 1, 83, 50, 44
      // and 15; id 1 pulls 80, which pulls 92, which pulls 9.
      switch (id) {
        case 0: // listing.ListingConfigProvider
        // No inputs from the component.
        return (T) ServiceModule.INSTANCE.provideListingConfigProvider();
        case 1: // app.parameters.FilterSearchParams
        // Needs the ParameterDataRepository (id 80), whose first build also brings up the filters
        // API (id 92) and the network stack (id 9).
        return (T) FilterModule.INSTANCE.provideParametersRepository(component.provideFiltersProviderProvider.get(), component.appModule.provideDispatchers());
        case 2: // by.zalrezo.filter.SearchParamsBuilder
        // Wraps the booking filter holder (id 15). A first call there builds Moshi through ids 15
        // → 40 → 41.
        return (T) FilterModule.INSTANCE.provideBookingFilters(component.provideBookingFilterStoreProvider.get());
        case 3: // by.zalrezo.search.SearchRepository
        // Combines the booking search repository (id 81) with the default one (id 4).
        return (T) ServiceModule.INSTANCE.provideSearchRepository(component.provideBookingSearchRepositoryProvider.get(), component.provideDefaultSearchRepositoryProvider.get());
        case 4: // by.zalrezo.search.DefaultSearchRepository
        // Two APIs built from the network provider, the LocaleSource, favorites (id 18),
        // categories (id 82), and AppPreferences passed twice, once directly and once inside
        // provideAppPreferencesCheck, each from its own provideAppPreferences call.
        return (T) ServiceModule.INSTANCE.provideDefaultSearchRepository(ServiceModule.INSTANCE.provideSearchApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideSuggestionsApi(component.provideNetworkApiProvider.get()), component.appModule.provideEventTracker(), component.provideFavoritesRepositoryProvider.get(), component.provideCategoriesRepositoryProvider.get(), component.appModule.provideAppPreferences(component.application), ServiceModule.INSTANCE.provideAppPreferencesCheck(component.appModule.provideAppPreferences(component.application)));
        case 5: // app.resources.StringProvider
        // A StringProvider over a new app provider; kept at id 5, so this runs once.
        return (T) component.appModule.provideEventReporter(component.appModule.provideAppProvider(component.application));
        case 6: // by.zalrezo.filter.Filters
        // Filters is built with its constructor rather than a module method, over ids 1, 83, 50,
        // 44 and 15.
        return (T) new by.zalrezo.filter.Filters(component.provideParametersRepositoryProvider.get(), component.provideFiltersRegistryProvider.get(), component.provideCatalogRepositoryProvider.get(), component.provideCoroutineScopeProvider.get(), component.provideBookingFilterStoreProvider.get());
        case 7: // by.zalrezo.analytics.statsd.EventRecorder
        // The EventRecorder is made from AppInfo and then kept for every statsd factory.
        return (T) ServiceModule.INSTANCE.provideEventRecorder(component.appModule.provideAppInfo(component.application));
        case 8: // analytics4.AnalyticsTracker
        // No inputs; the one kept tracker among the aggregator's five.
        return (T) ServiceModule.INSTANCE.provideAirbridgeAnalytics();
        case 9: // app.network2.CallFactoryProvider
        // The first use of the network stack resolves the interceptor provider (id 84), which
        // pulls the session (id 21), the checker (id 17), the headers interceptor (id 93), the
        // logger (id 85) and the network state (id 94). Both this case and case 84 receive the one
        // kept NetworkLogger.
        return (T) ServiceModule.INSTANCE.provideNetworkApi(component.appModule.provideAppInfo(component.application), component.provideInterceptorsProviderProvider.get(), component.provideConnectivityProvider.get());
        case 10: // app.mediator.FeatureProvider
        // appModule.provideMediator(), kept as id 10.
        return (T) component.appModule.provideMediator();
        case 11: // kotlin.random.Random
        // appModule.provideRandom(), kept so callers share one generator.
        return (T) component.appModule.provideRandom();
        case 12: // by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
        // Needs the default search repository (id 4), the local storage (id 86) and dispatchers,
        // plus a converter made over the StringProvider (id 5).
        return (T) ServiceModule.INSTANCE.provideAdvertsHistoryRepository(component.provideDefaultSearchRepositoryProvider.get(), component.provideAdvertsHistoryLocalStorageProvider.get(), component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideListingAdvertConverter(component.provideEventReporterProvider.get()));
        case 13: // by.zalrezo.mapapi.data.repository.AdsRepository
        // Built over the routed search repository (id 3), Filters (id 6) and the booking filter
        // holder (id 15).
        return (T) ServiceModule.INSTANCE.provideGeoAdvertsRepository(component.provideSearchRepositoryProvider.get(), component.appModule.provideDispatchers(), component.filtersProvider.get(), component.provideBookingFilterStoreProvider.get());
        case 14: // by.zalrezo.mapapi.data.repository.LocationRepository
        // A map API over the network provider, wrapped into the bounds repository.
        return (T) ServiceModule.INSTANCE.provideGeoBoundsRepository(ServiceModule.INSTANCE.provideMapApi(component.provideNetworkApiProvider.get()));
        case 15: // app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingFilterContent>
        // Pairs AppPreferences with a serializer over the kept Moshi (id 40).
        return (T) ServiceModule.INSTANCE.provideBookingFilterStore(component.appModule.provideAppPreferences(component.application), ServiceModule.INSTANCE.provideBookingFilterSerializer(component.provideMoshiProvider.get()));
        case 16: // by.zalrezo.ribbons.ui.RibbonDecorator
        // Needs the RibbonsInteractor (id 32), the LocaleSource and the shared scope (id 44).
        return (T) ServiceModule.INSTANCE.provideRibbonDecorator(component.provideRibbonsInteractorProvider.get(), component.appModule.provideEventTracker(), component.provideCoroutineScopeProvider.get());
        case 17: // by.zalrezo.re.auth.login.AuthorizationChecker
        // The account observer set is passed as a lambda Provider, not as a value, so building the
        // checker does not have to build the set, whose parts (ids 78 and 69) themselves ask for
        // this checker. The lambda calls component.setOfAccountObserver() on each get().
        return (T) ServiceModule.INSTANCE.provideAuthorizationChecker(component.appModule.provideContext(component.application), component.provideLoginFlowProvider.get(), component.provideZalrezoSessionProvider.get(), component.provideAccountInfoProvider.get(), (javax.inject.Provider<java.util.Set<account2.AccountObserver>>) () -> component.setOfAccountObserver(), component.appModule.provideAuthEvents(component.provideAuthEventBusProvider.get()), component.provideAuthSubscriptionProvider.get(), component.appModule.provideAppPreferences(component.application));
        case 18: // by.zalrezo.favorites.backend.FavoritesRepository
        // Builds the analytics aggregator twice, once inside provideFavoriteTracker and once as a
        // direct argument, along with two favorites APIs from separate call factories and the kept
        // FavoritesCache (id 88).
        return (T) ServiceModule.INSTANCE.provideFavoritesRepository(ServiceModule.INSTANCE.provideFavoritesApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideFavoritesApiNew(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideFavoriteTracker(ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(component.appModule.provideAppProvider(component.application), component.appModule.provideAppInfo(component.application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), component.provideAirbridgeAnalyticsProvider.get())), ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(component.appModule.provideAppProvider(component.application), component.appModule.provideAppInfo(component.application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), component.provideAirbridgeAnalyticsProvider.get()), component.appModule.provideDispatchers(), component.provideFavoritesCacheProvider.get(), ServiceModule.INSTANCE.provideAppPreferencesCheck(component.appModule.provideAppPreferences(component.application)));
        case 19: // by.zalrezo.basket.BasketRepository
        // A basket API, an e-commerce tracker, the shared scope and AuthEvents over the kept bus.
        return (T) ServiceModule.INSTANCE.provideBasketRepository(ServiceModule.INSTANCE.provideBasketApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideBasketEcommerceTracker(ServiceModule.INSTANCE.provideRemoteConfig()), component.provideCoroutineScopeProvider.get(), component.appModule.provideAuthEvents(component.provideAuthEventBusProvider.get()));
        case 20: // by.zalrezo.re.banner.provider.UserInfoProvider
        // Needs only a call factory from the network provider.
        return (T) ServiceModule.INSTANCE.provideUserInfoProvider(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get()));
        case 21: // challenge.ChallengeStore
        // Built over the kept auth PreferencesStore (id 25).
        return (T) ServiceModule.INSTANCE.provideZalrezoSession(component.provideAuthPreferencesStoreProvider.get());
        case 22: // by.zalrezo.core.network.interceptor.HeadersInterceptor.AnonymousIdProvider
        // appModule.provideRudderInterceptor over a provideRudder() result.
        return (T) component.appModule.provideRudderInterceptor(ServiceModule.INSTANCE.provideRudder());
        case 23: // app.storage4.MutableValueHolder<by.zalrezo.local.storage.core.models.BookingSearchHistoryContent>
        // Uses the same kept Moshi (id 40) as the filter holder in case 15.
        return (T) ServiceModule.INSTANCE.provideBookingSearchHistoryStore(component.appModule.provideAppPreferences(component.application), ServiceModule.INSTANCE.provideBookingSearchHistorySerializer(component.provideMoshiProvider.get()));
        case 24: // app.auth.AuthEventBus
        // No inputs; kept so every AuthEvents wraps this one bus.
        return (T) ServiceModule.INSTANCE.provideAuthEventBus();
        case 25: // app.preferences2.PreferencesStore
        // Made from the context; the session (id 21) and the auth storages read it.
        return (T) ServiceModule.INSTANCE.provideAuthPreferencesStore(component.appModule.provideContext(component.application));
        case 26: // app.preferences.SharedPreferencesProvider
        // appModule.provideSessionTracker(application), kept as id 26.
        return (T) component.appModule.provideSessionTracker(component.application);
        case 27: // app.account.AccountInfo
        // AccountInfo comes from PrefsStore (id 79); many cases and accessors read the result.
        return (T) ServiceModule.INSTANCE.provideAccountInfo(component.providePrefsStoreProvider.get());
        case 28: // by.zalrezo.userinfo.backend.AccountRepository
        // A user info API, the session (id 21), a LoginHandler over the checker (id 17) and
        // AuthEvents.
        return (T) ServiceModule.INSTANCE.provideAccountRepository(ServiceModule.INSTANCE.provideUserInfoApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.provideZalrezoSessionProvider.get(), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()), component.appModule.provideAuthEvents(component.provideAuthEventBusProvider.get()));
        case 29: // by.zalrezo.userinfo.backend.UserInfoRepository
        // A user info API with its own call factory, plus dispatchers.
        return (T) ServiceModule.INSTANCE.provideUserInfoRepository(ServiceModule.INSTANCE.provideUserInfoApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers());
        case 30: // by.zalrezo.userinfo.backend.LoggedUserInfoRepository
        // Like case 29, but it also needs the kept PrefsStore (id 79).
        return (T) ServiceModule.INSTANCE.provideLoggedUserInfoRepository(ServiceModule.INSTANCE.provideUserInfoApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.providePrefsStoreProvider.get(), component.appModule.provideDispatchers());
        case 31: // by.zalrezo.geo.data.GeoRepository
        // Its geo coder API and geo cache are made here, separate from the ones getGeoCoderApi
        // returns.
        return (T) ServiceModule.INSTANCE.provideGeoDataRepository(ServiceModule.INSTANCE.provideGeoCoderApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideGeoCache());
        case 32: // by.zalrezo.ribbons.interactor.RibbonsInteractor
        // A ribbons API, a color parser and dispatchers.
        return (T) ServiceModule.INSTANCE.provideRibbonsInteractor(ServiceModule.INSTANCE.provideRibbonsApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideRibbonsColorParser(), component.appModule.provideDispatchers());
        case 33: // by.zalrezo.myadsapi.repository.myads.MyAdsRepository
        // Two API variants, each made from the network provider, plus dispatchers.
        return (T) ServiceModule.INSTANCE.provideMyAdsRepository(ServiceModule.INSTANCE.provideMyAdsApiRewritten(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideMyAdsApiBlocket(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 34: // by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository
        // A configs API made here for the kept repository.
        return (T) ServiceModule.INSTANCE.provideLocalizedConfigRepository(component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideLocalizedConfigsApi(component.provideNetworkApiProvider.get()));
        case 35: // by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
        // Built over the kept MyAdsRepository (id 33).
        return (T) ServiceModule.INSTANCE.provideAdvertModificationRepository(component.provideMyAdsRepositoryProvider.get(), component.appModule.provideDispatchers());
        case 36: // by.zalrezo.totalsalesapi.repository.TotalSalesRepository
        // A total sales API over the network provider.
        return (T) ServiceModule.INSTANCE.provideTotalSalesRepository(ServiceModule.INSTANCE.provideTotalSalesApi(component.provideNetworkApiProvider.get()));
        case 37: // by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
        // Opens the messaging database from the app provider; kept so every DAO comes from it.
        return (T) messaging.MessagingModule.providers.provideDatabase(component.appModule.provideAppProvider(component.application));
        case 38: // by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApiImpl
        // A first call builds the web socket chain 89 → 95 → 96, which also pulls the scope,
        // network state, network provider and AccountInfo.
        return (T) new by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApiImpl(component.messagingWebSocketClientProvider.get(), ServiceModule.INSTANCE.provideCrashlytics());
        case 39: // by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
        // Needs AuthSubscription (id 97), the socket API (id 38), the scope and a counter API.
        return (T) new by.zalrezo.messaging.base.data.ZalrezoMessagesCounter(component.provideAuthSubscriptionProvider.get(), component.messagingWebSocketApiImplProvider.get(), component.appModule.provideDispatchers(), component.provideCoroutineScopeProvider.get(), messaging.MessagingModule.providers.provideCounterApi(component.provideNetworkApiProvider.get()));
        case 40: // com.squareup.moshi.Moshi
        // Moshi derived from the kept MoshiProvider (id 41).
        return (T) ServiceModule.INSTANCE.provideMoshi(component.provideMoshiProviderProvider.get());
        case 41: // network.moshi.MoshiProvider
        // No inputs.
        return (T) ServiceModule.INSTANCE.provideMoshiProvider();
        case 42: // by.zalrezo.data.MessageTemplatesRepository
        // A templates API over its own call factory, plus dispatchers.
        return (T) ServiceModule.INSTANCE.provideMessageTemplatesRepository(ServiceModule.INSTANCE.provideMessageTemplatesApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers());
        case 43: // by.zalrezo.booking.repository.BookingRepository
        // A booking API made for this repository, separate from getBookingApi's.
        return (T) ServiceModule.INSTANCE.provideBookingRepository(ServiceModule.INSTANCE.provideBookingApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 44: // kotlinx.coroutines.CoroutineScope
        // The scope is made from dispatchers and kept, so every holder of id 44 shares it.
        return (T) component.appModule.provideCoroutineScope(component.appModule.provideDispatchers());
        case 45: // app.news4.AppNewsProvider
        // Needs AppPreferences, the target news preferences, AccountInfo and a java.time clock.
        return (T) ServiceModule.INSTANCE.createNewsRepository(component.appModule.provideAppPreferences(component.application), ServiceModule.INSTANCE.createTargetNewsPrefs(component.appModule.provideContext(component.application)), component.provideAccountInfoProvider.get(), component.appModule.provideClock());
        case 46: // by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
        // A subscriptions API with the kept Moshi, AuthSubscription (id 97) and the scope.
        return (T) ServiceModule.INSTANCE.provideNewFavoritesEnabledCounterRepository(ServiceModule.INSTANCE.provideSubscriptionsApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get()), component.provideMoshiProvider.get()), component.appModule.provideDispatchers(), component.provideAuthSubscriptionProvider.get(), component.provideCoroutineScopeProvider.get());
        case 47: // by.zalrezo.promo.data.MenuPromoRepository
        // A promo API, AuthSubscription, a formatter over the LocaleSource, dispatchers and the
        // scope.
        return (T) ServiceModule.INSTANCE.provideMenuPromoRepository(ServiceModule.INSTANCE.providePromoApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.provideAuthSubscriptionProvider.get(), ServiceModule.INSTANCE.provideMenuPromoFormatter(component.appModule.provideEventTracker()), component.appModule.provideDispatchers(), component.provideCoroutineScopeProvider.get());
        case 48: // by.zalrezo.counters.data.CountersRepository
        // Five sub-repositories, each over its own API from the network provider, with the balance
        // use case over LoggedUserInfoRepository (id 30), plus AuthSubscription and the scope.
        return (T) ServiceModule.INSTANCE.provideCountersRepository(ServiceModule.INSTANCE.provideNewsCounterRepository(ServiceModule.INSTANCE.provideNewsCounterApi(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideOrdersCounterRepository(ServiceModule.INSTANCE.provideOrdersCounterApi(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideGetBalanceAdsUseCase(component.provideLoggedUserInfoRepositoryProvider.get()), ServiceModule.INSTANCE.provideBookingCounterRepository(ServiceModule.INSTANCE.provideBookingCountersApi(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideTalkMeCounterRepository(messaging.MessagingModule.providers.provideCounterApi(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers(), component.provideAuthSubscriptionProvider.get(), component.provideCoroutineScopeProvider.get());
        case 49: // by.zalrezo.re.auth.data.AuthRepository
        // Builds its own captcha manager and an auth session manager over ids 25, 30 and 17, plus
        // the session (id 21).
        return (T) ServiceModule.INSTANCE.provideAuthRepository(ServiceModule.INSTANCE.provideAuthApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideCaptchaManager(component.application, component.appModule.provideDispatchers()), ServiceModule.INSTANCE.provideAuthSessionManager(component.provideAuthPreferencesStoreProvider.get(), component.provideLoggedUserInfoRepositoryProvider.get(), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get())), ServiceModule.INSTANCE.provideAuthErrorMapper(component.provideMoshiProvider.get()), component.provideZalrezoSessionProvider.get());
        case 50: // by.zalrezo.catalog.backend.CatalogRepository
        // A catalog API over its own call factory.
        return (T) ServiceModule.INSTANCE.provideCatalogRepository(ServiceModule.INSTANCE.provideCatalogApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers());
        case 51: // by.zalrezo.delivery.legacy.SyveTraRepository
        // A SyveTra API over its own call factory.
        return (T) ServiceModule.INSTANCE.provideSyveTraRepository(ServiceModule.INSTANCE.provideSyveTraApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers());
        case 52: // by.zalrezo.delivery.data.DeliveryAddressesRepository
        // An address API and a mapper over the StringProvider.
        return (T) ServiceModule.INSTANCE.provideDeliveryAddressesRepository(ServiceModule.INSTANCE.provideDeliveryAddressApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideDeliveryAddressMapper(component.provideEventReporterProvider.get()));
        case 53: // by.zalrezo.pushnotifications.ZalrezoNotifications
        // Needs the scope, dispatchers, a call factory, the app provider, the foreground observer
        // (id 90), a handler factory and AccountInfo.
        return (T) NotificationsModule.INSTANCE.provideZalrezoNotifications(component.provideCoroutineScopeProvider.get(), component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get()), component.appModule.provideAppProvider(component.application), component.provideForegroundInfoProviderProvider.get(), NotificationsModule.INSTANCE.provideNotificationHandlerFactory(), component.provideAccountInfoProvider.get());
        case 54: // notifications.MessagingSettings
        // No inputs; kept so the interactor, the messaging observer factory and getUserRepository
        // share one settings object.
        return (T) new notifications.MessagingSettings();
        case 55: // by.zalrezo.deeplinks.base.DeeplinksRepository
        // A deeplinks API plus dispatchers.
        return (T) ServiceModule.INSTANCE.provideDeeplinksRepository(component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideDeeplinksApi(component.provideNetworkApiProvider.get()));
        case 56: // by.zalrezo.re.auth.data.SocialAuthRepository
        // A social auth API, a session manager and the error mapper over Moshi.
        return (T) ServiceModule.INSTANCE.provideSocialAuthRepository(ServiceModule.INSTANCE.provideSocialNetworkAuthApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideAuthSessionManager(component.provideAuthPreferencesStoreProvider.get(), component.provideLoggedUserInfoRepositoryProvider.get(), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get())), ServiceModule.INSTANCE.provideAuthErrorMapper(component.provideMoshiProvider.get()));
        case 57: // by.zalrezo.re.auth.data.ResetPasswordRepository
        // An auth API, AccountInfo, AuthEvents and AuthSubscription.
        return (T) ServiceModule.INSTANCE.provideResetPasswordRepository(ServiceModule.INSTANCE.provideAuthApi(component.provideNetworkApiProvider.get()), component.provideAccountInfoProvider.get(), component.appModule.provideAuthEvents(component.provideAuthEventBusProvider.get()), component.provideAuthSubscriptionProvider.get());
        case 58: // by.zalrezo.re.auth.data.ActivationRepository
        // Needs the kept AuthRepository (id 49) and builds another session manager over ids 25, 30
        // and 17.
        return (T) ServiceModule.INSTANCE.provideActivationRepository(ServiceModule.INSTANCE.provideActivationApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()), ServiceModule.INSTANCE.provideAuthSessionManager(component.provideAuthPreferencesStoreProvider.get(), component.provideLoggedUserInfoRepositoryProvider.get(), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get())), component.provideAuthRepositoryProvider.get());
        case 59: // by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository
        // A map API made for this repository alone.
        return (T) ServiceModule.INSTANCE.provideMicroDistrictGeoBoxRepository(ServiceModule.INSTANCE.provideMapApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 60: // by.zalrezo.mapapi.data.repository.StationGeoBoxRepository
        // Another separate map API, the same shape as case 59.
        return (T) ServiceModule.INSTANCE.provideStationGeoBoxRepository(ServiceModule.INSTANCE.provideMapApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 61: // by.zalrezo.vashistoryapi.data.FenvaTiaRepository
        // A FenvaTia API plus dispatchers.
        return (T) ServiceModule.INSTANCE.provideFenvaTiaRepository(ServiceModule.INSTANCE.provideFenvaTiaApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 62: // by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository
        // Receives the network provider itself rather than an API.
        return (T) ServiceModule.INSTANCE.provideRaltaVioRepository(component.provideNetworkApiProvider.get(), component.appModule.provideDispatchers());
        case 63: // by.zalrezo.data.CustomTemplatesRepository
        // A custom templates API over its own call factory.
        return (T) ServiceModule.INSTANCE.provideCustomTemplatesRepository(ServiceModule.INSTANCE.provideCustomTemplatesApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.appModule.provideDispatchers());
        case 64: // by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
        // A new ErrorHandler, a downloader over a new files repository and downloader API, an
        // uploader with its own ImageCompressor, and two DAOs from the kept database.
        return (T) new by.zalrezo.messaging.base.data.attachments.AttachmentsRepository(new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.appModule.provideDispatchers(), new by.zalrezo.messaging.base.data.attachments.AttachmentDownloaderRepository(new by.zalrezo.messaging.base.data.attachments.AttachmentFilesRepository(component.appModule.provideAppProvider(component.application)), messaging.MessagingModule.providers.provideAttachmentDownloaderApi(component.provideNetworkApiProvider.get())), new by.zalrezo.messaging.base.data.attachments.AttachmentUploader(component.appModule.provideAppProvider(component.application), messaging.MessagingModule.providers.provideAttachmentUploaderApi(component.provideNetworkApiProvider.get()), new image.ImageCompressor()), messaging.MessagingModule.providers.provideMessageWithAttachmentsDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideAttachmentDao(component.provideDatabaseProvider.get()));
        case 65: // kotlinx.coroutines.flow.MutableStateFlow<kotlin.Pair<java.lang.String, by.zalrezo.messaging.base.database.entities.ConversationIntegration>>
        // No inputs; the flow is kept so both its readers share it.
        return (T) messaging.MessagingModule.providers.provideConversationIntegrationsChanges();
        case 66: // by.zalrezo.messaging.base.data.conversation.ConversationSyncer
        // Builds ConversationSyncer with its repository and data applier. Two
        // ConversationLocalStore instances are created here, each over its own statsd tracker
        // factory, while the message applier and the mark-as-read applier share the kept counter
        // (id 39).
        return (T) new by.zalrezo.messaging.base.data.conversation.ConversationSyncer(new by.zalrezo.messaging.base.data.conversation.ConversationSyncerRepository(new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), component.messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideConversationWithMessagesDao(component.provideDatabaseProvider.get()), new by.zalrezo.messaging.base.data.conversation.ConversationSyncerDataApplier(new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), new by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationAndAttachmentsDao(component.provideDatabaseProvider.get()), new app.di.factories.LastMessageMapper(), new app.di.factories.MessageEntityMapper(new app.di.factories.SystemMessageParametersMapper(), component.appModule.provideEventTracker()), new app.di.factories.AttachmentMapper(), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()), new by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(component.provideDatabaseProvider.get()), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()))), component.messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideRetryPolicy());
        case 67: // by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
        // Creates three ConversationLocalStore and two ConversationMapper instances for the
        // syncer, its InboxRepository and its data applier. Only the socket API, the database, the
        // counter and the statsd recorder are shared kept objects.
        return (T) new by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer(component.messagingWebSocketApiImplProvider.get(), new by.zalrezo.messaging.base.data.inbox.InboxRepository(component.appModule.provideDispatchers(), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), new app.di.factories.ConversationMapper(new app.di.factories.LastMessageMapper()), component.messagingWebSocketApiImplProvider.get(), component.appModule.provideAppPreferences(component.application), new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), new by.zalrezo.messaging.base.data.inbox.InboxSyncDataApplier(new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(component.provideDatabaseProvider.get()), new app.di.factories.ConversationMapper(new app.di.factories.LastMessageMapper()))), messaging.MessagingModule.providers.provideRetryPolicy(), new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.appModule.provideDispatchers(), new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), messaging.MessagingModule.providers.provideWebSocketCore(), component.zalrezoMessagesCounterProvider.get());
        case 68: // by.zalrezo.messaging.base.data.InfoAreaRepository
        // An info area API plus dispatchers.
        return (T) new by.zalrezo.messaging.base.data.InfoAreaRepository(component.appModule.provideDispatchers(), messaging.MessagingModule.providers.provideInfoAreaApi(component.provideNetworkApiProvider.get()));
        case 69: // by.zalrezo.messaging.base.ZalrezoMessagingInitializer
        // Builds a full MessagesRepository tree inline, of the same shape as
        // getMessagesRepository, and adds the kept inbox syncer (id 67), attachments (id 64),
        // events (id 91), foreground (id 98) and socket API (id 38).
        return (T) new by.zalrezo.messaging.base.ZalrezoMessagingInitializer(ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()), component.inboxPaginationSyncerProvider.get(), component.attachmentsRepositoryProvider.get(), new by.zalrezo.messaging.base.data.MessagesRepository(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithAttachmentsDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationAndAttachmentsDao(component.provideDatabaseProvider.get()), new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.appModule.provideDispatchers(), new app.messaging.mapper.MessageMapper(new app.messaging.mapper.SystemMessageParametersMapper(), component.provideAccountInfoProvider.get()), new by.zalrezo.messaging.base.data.SendMessageRepository(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithAttachmentsDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(component.provideDatabaseProvider.get()), component.attachmentsRepositoryProvider.get(), new by.zalrezo.messaging.base.data.UsersRepository(component.messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.appModule.provideDispatchers(), messaging.MessagingModule.providers.provideMutex()), component.messagingWebSocketApiImplProvider.get(), ServiceModule.INSTANCE.provideAnalyticsAggregator(ServiceModule.INSTANCE.provideMindboxAnalytics(component.appModule.provideAppProvider(component.application), component.appModule.provideAppInfo(component.application)), ServiceModule.INSTANCE.provideAppMetricaAnalytics(), ServiceModule.INSTANCE.provideRudder(), ServiceModule.INSTANCE.provideFirebase(), component.provideAirbridgeAnalyticsProvider.get()), new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()), component.conversationSyncerProvider.get(), new by.zalrezo.messaging.base.data.conversation.ConversationsRepository(new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(component.provideDatabaseProvider.get()), component.appModule.provideDispatchers(), component.messagingWebSocketApiImplProvider.get(), new app.messaging.mapper.ConversationMapper(), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()))), component.messagingEventsRepositoryNewProvider.get(), component.messagingForegroundRepositoryProvider.get(), component.messagingWebSocketApiImplProvider.get(), messaging.MessagingModule.providers.provideRetryPolicy());
        case 70: // by.zalrezo.feedbacks.data.FeedbackInputRepository
        // Two APIs, a new mapper and dispatchers.
        return (T) ServiceModule.INSTANCE.provideFeedbackInputRepository(ServiceModule.INSTANCE.provideInputIxleViaApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideCommandApi(component.provideNetworkApiProvider.get()), new feedbackinput.FeedbackInputMapper(), component.appModule.provideDispatchers());
        case 71: // by.zalrezo.feedbacks.data.FeedbackComplainRepository
        return (T) ServiceModule.INSTANCE.provideFeedbackComplainRepository(ServiceModule.INSTANCE.provideComplainApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 72: // by.zalrezo.feedbacks.data.FeedbackIxleViaRepository
        return (T) ServiceModule.INSTANCE.provideFeedbackIxleViaRepository(ServiceModule.INSTANCE.provideBuyersApi(component.provideNetworkApiProvider.get()));
        case 73: // by.zalrezo.feedbacks.data.FeedbackPhotosRepository
        return (T) ServiceModule.INSTANCE.provideFeedbackPhotosRepository(ServiceModule.INSTANCE.providePhotosApi(component.provideNetworkApiProvider.get()));
        case 74: // by.zalrezo.feedbacks.data.FeedbacksRepository
        return (T) ServiceModule.INSTANCE.provideFeedbacksRepository(ServiceModule.INSTANCE.provideFeedbacksApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideCommandApi(component.provideNetworkApiProvider.get()));
        case 75: // by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository
        return (T) ServiceModule.INSTANCE.provideFeedbackImageUploaderRepository(ServiceModule.INSTANCE.provideImageUploaderApi(component.provideNetworkApiProvider.get()));
        case 76: // by.zalrezo.mycardsapi.datasource.MyCardsRepository
        return (T) ServiceModule.INSTANCE.provideMyCardsRepository(ServiceModule.INSTANCE.provideMyCardsApi(component.provideNetworkApiProvider.get()), component.appModule.provideDispatchers());
        case 77: // by.zalrezo.presence.data.ZalrezoPresence
        // A presence API, the scope, the foreground observer (id 90), AuthEvents and a
        // LoginHandler.
        return (T) ServiceModule.INSTANCE.provideZalrezoPresence(ServiceModule.INSTANCE.providePresenceApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), component.provideCoroutineScopeProvider.get(), component.provideForegroundInfoProviderProvider.get(), component.appModule.provideAuthEvents(component.provideAuthEventBusProvider.get()), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()));
        case 78: // by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
        // Asks for the AuthorizationChecker (id 17); setOfAccountObserver reaches this case, which
        // is one reason the checker takes that set through a Provider.
        return (T) ServiceModule.INSTANCE.provideMindboxSubscriptionsSyncer(ServiceModule.INSTANCE.provideNotificationCenterApi(component.provideNetworkApiProvider.get()), ServiceModule.INSTANCE.provideMindboxNotifications(component.appModule.provideContext(component.application)), component.appModule.provideDispatchers(), ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()), component.appModule.provideClock());
        case 79: // app.account.PrefsStore
        // Made from the app provider; AccountInfo (id 27) and LoggedUserInfoRepository (id 30)
        // read it.
        return (T) ServiceModule.INSTANCE.providePrefsStore(component.appModule.provideAppProvider(component.application));
        case 80: // by.zalrezo.filter.ParameterDataRepository
        // Built over the kept filters API (id 92).
        return (T) FilterModule.INSTANCE.provideFiltersProvider(component.provideFiltersApiProvider.get());
        case 81: // by.zalrezo.search.BookingSearchRepository
        // A booking search API plus the LocaleSource.
        return (T) ServiceModule.INSTANCE.provideBookingSearchRepository(ServiceModule.INSTANCE.provideBookingSearchApi(component.provideNetworkApiProvider.get()), component.appModule.provideEventTracker());
        case 82: // by.zalrezo.category.interactor.CategoriesRepository
        // Receives the network provider itself and the shared scope.
        return (T) ServiceModule.INSTANCE.provideCategoriesRepository(component.provideNetworkApiProvider.get(), component.provideCoroutineScopeProvider.get());
        case 83: // by.zalrezo.filter.Filters.FilterInitializer
        // The registry wraps an initializer built over AppPreferences, UserInfoRepository (id 29),
        // a defaults interceptor and the booking filter holder (id 15).
        return (T) FilterModule.INSTANCE.provideFiltersRegistry(FilterModule.INSTANCE.provideFilterInitializerExternal(component.appModule.provideAppPreferences(component.application), component.provideUserInfoRepositoryProvider.get(), FilterModule.INSTANCE.provideDefaultValuesInterceptor(), component.provideBookingFilterStoreProvider.get()));
        case 84: // app.network2.InterceptorProvider
        // Needs the session (id 21), a session over a LoginHandler, the headers interceptor (id
        // 93), the logger (id 85), a taxonomy version provider and the network state (id 94).
        return (T) ServiceModule.INSTANCE.provideInterceptorsProvider(component.provideZalrezoSessionProvider.get(), ServiceModule.INSTANCE.provideSession(ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get())), component.provideHeadersInterceptorProvider.get(), component.provideConnectivityProvider.get(), component.appModule.provideTaxonomyVersionProvider(component.appModule.provideAppPreferences(component.application)), component.provideNetworkStateProvider.get());
        case 85: // app.network2.NetworkLogger
        // appModule.provideConnectivity(), kept so the network provider and the interceptor
        // provider share one logger.
        return (T) component.appModule.provideConnectivity();
        case 86: // by.zalrezo.adverts.base.history.data.AdvertsHistoryLocalStorage
        // Needs the kept SharedPreferencesProvider (id 26) and the scope.
        return (T) ServiceModule.INSTANCE.provideAdvertsHistoryLocalStorage(component.provideSessionTrackerProvider.get(), component.provideCoroutineScopeProvider.get());
        case 87: // by.zalrezo.re.auth.login.AuthorizationChecker.LoginScreenNavigator
        // Built over the kept mediator (id 10).
        return (T) component.appModule.provideLoginFlow(component.provideMediatorProvider.get());
        case 88: // by.zalrezo.favorites.FavoritesCache
        // A LoginHandler, two favorites APIs and an AppPreferencesCheck.
        return (T) ServiceModule.INSTANCE.provideFavoritesCache(ServiceModule.INSTANCE.provideAuthorizationApi(component.provideAuthorizationCheckerProvider.get()), ServiceModule.INSTANCE.provideFavoritesApi(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideFavoritesApiNew(ServiceModule.INSTANCE.provideCallFactory(component.provideNetworkApiProvider.get())), ServiceModule.INSTANCE.provideAppPreferencesCheck(component.appModule.provideAppPreferences(component.application)));
        case 89: // by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient
        // Wraps the core client (id 95) with a client config and crash reporting.
        return (T) new by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient(component.webSocketClientProvider.get(), messaging.MessagingModule.providers.provideWebSocketClientConfig(), ServiceModule.INSTANCE.provideCrashlytics());
        case 90: // app.foreground.ForegroundObserver
        // Made over a new app provider and kept for its three users.
        return (T) component.appModule.provideForegroundInfoProvider(component.appModule.provideAppProvider(component.application));
        case 91: // by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew
        // Each event consumer is passed as a lambda Provider that constructs a new consumer on
        // every get(), ten in all, each fetching its DAOs from the kept database. The kept
        // MutableStateFlow (id 65) is the last argument.
        return (T) new by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew(new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.appModule.provideDispatchers(), messaging.MessagingModule.providers.provideEventHandlerFactory((javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockConversationEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockConversationEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockConversationEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockConversationEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockUserEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockUserEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockUserEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockUserEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageAsReadEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageAsReadEventConsumer(new by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(component.provideDatabaseProvider.get()), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageRejectedEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageRejectedEventConsumer(new by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsRejectedApplier(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMutex(), component.appModule.provideEventTracker())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkInboxAsReadEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkInboxAsReadEventConsumer(new by.zalrezo.messaging.base.data.dataapplier.InboxMarkAsReadApplier(messaging.MessagingModule.providers.provideConversationWithMessagesDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateMessageEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateMessageEventConsumer(new by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier(messaging.MessagingModule.providers.provideMessageDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideMessageWithConversationAndAttachmentsDao(component.provideDatabaseProvider.get()), new app.di.factories.LastMessageMapper(), new app.di.factories.MessageEntityMapper(new app.di.factories.SystemMessageParametersMapper(), component.appModule.provideEventTracker()), new app.di.factories.AttachmentMapper(), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex())), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateConversationEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateConversationEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), messaging.MessagingModule.providers.provideConversationWithAdAndUserDao(component.provideDatabaseProvider.get()), new app.di.factories.ConversationMapper(new app.di.factories.LastMessageMapper()), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex()), (javax.inject.Provider<by.zalrezo.messaging.base.backend.websocket.events.consumersnew.DeleteConversationsEventConsumer>) () -> new by.zalrezo.messaging.base.backend.websocket.events.consumersnew.DeleteConversationsEventConsumer(messaging.MessagingModule.providers.provideConversationDao(component.provideDatabaseProvider.get()), component.zalrezoMessagesCounterProvider.get(), messaging.MessagingModule.providers.provideMutex())), component.messagingWebSocketApiImplProvider.get(), ServiceModule.INSTANCE.provideCrashlytics(), component.provideConversationIntegrationsChangesProvider.get());
        case 92: // by.zalrezo.filter.backend.FiltersApi
        // Built over the network provider (id 9).
        return (T) FilterModule.INSTANCE.provideFiltersApi(component.provideNetworkApiProvider.get());
        case 93: // by.zalrezo.core.network.interceptor.HeadersInterceptor
        // Needs the LocaleSource, AppInfo, an auth storage over id 25 and the anonymous id
        // provider (id 22).
        return (T) ServiceModule.INSTANCE.provideHeadersInterceptor(component.appModule.provideEventTracker(), component.appModule.provideAppInfo(component.application), component.appModule.provideAuthStorage(component.provideAuthPreferencesStoreProvider.get()), component.provideRudderInterceptorProvider.get());
        case 94: // by.zalrezo.core.network.NetworkState
        // appModule.provideNetworkState(), kept as id 94.
        return (T) component.appModule.provideNetworkState();
        case 95: // by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient
        // Needs the Ktor implementation (id 96), the socket core, the scope, the network state and
        // a retry policy.
        return (T) new by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient(component.webSocketKtorImplProvider.get(), messaging.MessagingModule.providers.provideWebSocketCore(), component.provideCoroutineScopeProvider.get(), component.provideNetworkStateProvider.get(), messaging.MessagingModule.providers.provideRetryPolicy());
        case 96: // by.zalrezo.messaging.base.backend.websocket.core.WebSocketKtorImpl
        // A socket config, the network provider and its own ConversationLocalStore.
        return (T) new by.zalrezo.messaging.base.backend.websocket.core.WebSocketKtorImpl(messaging.MessagingModule.providers.provideWebSocketConfig(), component.provideNetworkApiProvider.get(), new analytics.tracking2.ConversationLocalStore(ServiceModule.INSTANCE.provideStatsdTrackerFactory(component.provideEventRecorderProvider.get(), ServiceModule.INSTANCE.provideElapsedTimeProvider()), component.provideAccountInfoProvider.get()));
        case 97: // by.zalrezo.re.auth.login.AuthSubscription
        // Built over AccountInfo (id 27) and the session (id 21).
        return (T) ServiceModule.INSTANCE.provideAuthSubscription(component.provideAccountInfoProvider.get(), component.provideZalrezoSessionProvider.get());
        case 98: // by.zalrezo.messaging.base.data.MessagingForegroundRepository
        // Needs the foreground observer (id 90), a new ErrorHandler, the socket API (id 38) and
        // dispatchers.
        return (T) new by.zalrezo.messaging.base.data.MessagingForegroundRepository(component.provideForegroundInfoProviderProvider.get(), new app.retry.ErrorHandler(component.appModule.provideAppInfo(component.application)), component.messagingWebSocketApiImplProvider.get(), component.appModule.provideDispatchers());
        // Reached only for an id outside 0 to 98. initialize() passes ids in that range only, so
        // an AssertionError here means a SwitchingProvider was made with an id that has no case.
        default: throw new AssertionError(id);
      }
    }
  }
}
