/*
 * Builds the dependency graph for the advert view feature. A factory takes one AdViewDependencies
 * object, and the component it returns wires provider objects that turn those values into APIs,
 * repositories, interactors, trackers and three view models. The constructor runs four initialize
 * steps in a fixed order, and each step hands fields assigned by earlier steps into factory create
 * calls. The inject methods then fill fragments, an activity and a bottom sheet, mostly with a
 * view model factory backed by a map from view model class to provider. Providers wrapped in
 * SingleCheck keep their first result for the life of one component, so shared instances are
 * shared only inside that component.
 */
package adview.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import analytics5.AdvertAnalytics;
import analytics.AnalyticsTracker;
import analytics.firebase.AnalyticsLogger;
import app.core.ApplicationProvider;
import app.mediator.FeatureProvider;
import auth4.LoginHandler;
import auth4.VerifyHandler;
import app.zenvevel.ZenvevelApi;
import app.device.LocaleSource;
import s9.ModalDialogBottomSheetFragment;
import app.analytics12.EventTracker;
import app.nl.FeedbackMapper;
import app.nl.ProviderFactory;
import feedback3.FeedbackSegmentProvider;
import adview.model.InstallmentLinks;
import interaction.InteractionRepository;
import network.moshi.MoshiProvider;
import promo3.AvPromo;
import app.network2.CallFactoryProvider;
import preferences.AppPreferencesCheck;
import preferences.PreferenceStoreFactory;
import app.presentation.UserCardMapper;
import app.presentation.VasProductMapper;
import app.resources.StringProvider;
import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;
import app.storage4.MutableValueHolder;
import app.ai.AiRepository;
import vin.VinRepository;
import vin.VinRepository_Factory;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.adverts.design.data.ListingAdvertConverterFactory;
import by.zalrezo.adview.GetVinUseCase;
import by.zalrezo.adview.GetVinUseCaseFactory;
import by.zalrezo.adview.VinBottomSheetFragment;
import by.zalrezo.adview.VinBottomSheetFragmentMembersInjector;
import by.zalrezo.adview.VinPaymentFragment;
import by.zalrezo.adview.VinPaymentFragmentMembersInjector;
import by.zalrezo.adview.VinVM;
import by.zalrezo.adview.VinVMFactory;
import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.adview.analytics.AdViewTrackerFactory;
import by.zalrezo.adview.analytics.AdvertStatpoints;
import by.zalrezo.adview.analytics.AdvertStatpointsFactory;
import by.zalrezo.adview.backend.advert.AdvertViewApi;
import by.zalrezo.adview.backend.advert.ZalrezoBasketApi;
import by.zalrezo.adview.backend.advert.ZalrezoBookingApi;
import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import by.zalrezo.adview.backend.advert.ReplyTimeApi;
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import by.zalrezo.adview.data.AdParameterMapper;
import by.zalrezo.adview.data.AdParameterMapperFactory;
import by.zalrezo.adview.data.AdvertRepository;
import by.zalrezo.adview.data.AdvertRepositoryFactory;
import by.zalrezo.adview.data.ZenvevelRepository;
import by.zalrezo.adview.data.ZenvevelRepositoryFactory;
import by.zalrezo.adview.data.SimilarBannerInserterFactory;
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor;
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractorFactory;
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor;
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractorFactory;
import by.zalrezo.adview.data.interactor.GetAdvertUseCase;
import by.zalrezo.adview.data.interactor.GetAdvertUseCaseFactory;
import by.zalrezo.adview.data.interactor.GetB2cDataInteractor;
import by.zalrezo.adview.data.interactor.GetB2cDataInteractorFactory;
import by.zalrezo.adview.data.interactor.GetBookingDataInteractor;
import by.zalrezo.adview.data.interactor.GetBookingDataInteractorFactory;
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor;
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractorFactory;
import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractor;
import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractorFactory;
import by.zalrezo.adview.data.interactor.GetRatingInteractor;
import by.zalrezo.adview.data.interactor.GetRatingInteractorFactory;
import by.zalrezo.adview.data.interactor.GetReplyTimeUseCase;
import by.zalrezo.adview.data.interactor.GetReplyTimeUseCaseFactory;
import by.zalrezo.adview.data.interactor.GetVasRecommendationUseCase;
import by.zalrezo.adview.data.interactor.GetVasRecommendationUseCaseFactory;
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor;
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractorFactory;
import by.zalrezo.adview.data.interactor.NoArgsInteractorFactory;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor_Factory;
import by.zalrezo.adview.data.interactor.PreCalculateInteractor;
import by.zalrezo.adview.data.interactor.PreCalculateInteractorFactory;
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository;
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepositoryFactory;
import by.zalrezo.adview.network.VinApi;
import by.zalrezo.adview.ui.AdViewFragment;
import by.zalrezo.adview.ui.AdViewFragmentMembersInjector;
import by.zalrezo.adview.ui.AdViewModelMembersInjector;
import by.zalrezo.adview.ui.AdViewVM;
import by.zalrezo.adview.ui.AdViewVM_Factory;
import by.zalrezo.adview.ui.BookingCancellationFragment;
import by.zalrezo.adview.ui.zenvevel.ZenvevelActivity;
import by.zalrezo.adview.ui.zenvevel.ZenvevelActivityMembersInjector;
import by.zalrezo.adview.ui.zenvevel.ZenvevelViewModel;
import by.zalrezo.adview.ui.zenvevel.ZenvevelViewModel_Factory;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.blocket.backend.StatpointsApi;
import by.zalrezo.booking.datasource.backend.api.BookingApi;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.data.MessageTemplatesRepository;
import by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.feedbacks.FeedbacksApi;
import by.zalrezo.filter.BookingFilterContentFactory;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.search.PhoneInteractor;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

/**
 * Holds no state of its own. Callers get a factory from builderFactory and hand it the
 * dependencies, and everything else in the graph is reached through the component that factory
 * returns.
 */
public final class DaggerAdViewComponent {
    /**
     * Returns a new Factory on every call. Factory has no fields, so every instance behaves the
     * same and callers may keep one or ask again.
     */
    public static AdViewComponent.Factory builderFactory() {
        return new Factory();
    }

    /**
     * The only input this factory accepts is the dependencies object. Every external value in the
     * graph is later read from it, either by a nested Get adapter or directly by an inject method.
     */
    public static final class Factory implements AdViewComponent.Factory {
        @Override
        public AdViewComponent create(AdViewDependencies adViewDependencies) {
            // Throws a NullPointerException at once when the dependencies are null, before any
            // provider is wired. Without it, the null would be stored and the failure would appear
            // later, at the first get on any adapter, far from the cause.
            Preconditions.checkNotNull(adViewDependencies);
            // Each call builds a separate component, so SingleCheck caches are not shared between
            // components. Two components made from the same dependencies hold two advert view
            // APIs, two payment link APIs, two screen load trackers and so on.
            return new AdViewComponentImpl(adViewDependencies);
        }
    }

    /**
     * Holds the provider graph for the ad view screens, the VIN screens and the Zenvevel screens.
     * All provider fields are wired once, in the constructor. The four initialize methods must run
     * in the order shown, because later ones read fields that earlier ones assign. A field that is
     * read before it is assigned is still null, and that null would be captured by the factory it
     * is passed to.
     */
    public static final class AdViewComponentImpl implements AdViewComponent {
        /**
         * Provider fields are public and non-final because they are assigned in the initialize
         * methods rather than in their declarations. The constructor writes them; after it returns
         * they are only read, by the view model map, by adViewTracker and by factories that
         * captured them.
         */
        public Provider<PaymentLinkApi> paymentLinkApiProvider;
        public Provider<VinApi> vinApiProvider;
        public Provider<AppInfo> appInfoProvider;
        public Provider<GetVinUseCase> getVinUseCaseProvider;
        public Provider<PaymentLinkInteractor> paymentLinkInteractorProvider;
        /**
         * Registered in the view model map under VinVM.class, next to adViewVMProvider and
         * zenvevelViewModelProvider.
         */
        public Provider<VinVM> vinVMProvider;
        public Provider<MessageTemplatesRepository> getMessageTemplatesRepositoryProvider;
        public Provider<ZenvevelApi> zenvevelApiProvider;
        public Provider<GetMessageTemplatesInteractor> getMessageTemplatesInteractorProvider;
        public Provider<ZenvevelRepository> zenvevelRepositoryProvider;
        public Provider<GetB2cDataInteractor> getB2cDataInteractorProvider;
        public Provider<ZenvevelViewModel> zenvevelViewModelProvider;
        public Provider<SimilarAdvertsApi> similarAdvertsApiProvider;
        public Provider<DefaultSearchRepository> getDefaultSearchRepositoryProvider;
        public Provider<AdvertsHistoryRepository> getHistoryRepositoryProvider;
        public Provider<UserAdvertsApi> userAdvertsApiProvider;
        public Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider;
        /**
         * Holds a lambda rather than a factory result, so it reads the locale field each time it
         * is asked for a value.
         */
        public Provider<AvPromo.AvPromoFactory> localizedTextFormatterProvider;
        public Provider<InteractionRepository> getInteractionRepositoryProvider;
        public Provider<LoginHandler> getAuthorizationApiProvider;
        public Provider<ZalrezoBookingApi> zalrezoBookingApiProvider;
        public Provider<BookingFilterRepository> repositoryProvider;
        public Provider<GetBookingDataInteractor> getBookingDataInteractorProvider;
        public Provider<FeedbacksApi> getFeedbacksApiProvider;
        public Provider<FeedbackSegmentProvider> getPaymentRepositoryProvider;
        public Provider<FeedbackMapper> feedbackMapperProvider;
        public Provider<GetRatingInteractor> getRatingInteractorProvider;
        public Provider<Filters> getFiltersProvider;
        public Provider<GetZalrezoMarketAdvertsInteractor> getZalrezoMarketAdvertsInteractorProvider;
        public Provider<StringProvider> getStringProviderProvider;
        public Provider<AdParameterMapper> adParameterMapperProvider;
        public Provider<UserCardMapper> userCardMapperProvider;
        public Provider<MutableValueHolder<BookingFilterContent>> getBookingFilterStoreProvider;
        public Provider<SearchParamsBuilder> bookingFilterContentFactoryProvider;
        public Provider<CallFactoryProvider> getCallFactoryProviderProvider;
        public Provider<BookingApi> getBookingApiProvider;
        public Provider<MoshiProvider> getMoshiProviderProvider;
        public Provider<PreCalculateInteractor> preCalculateInteractorProvider;
        public Provider<AdvertViewApi> advertViewApiProvider;
        public Provider<ListingAdvert.Converter> converterProvider;
        public Provider<ApplicationProvider> getApplicationProviderProvider;
        public Provider<BuyWithThisProductInteractor> buyWithThisProductInteractorProvider;
        public Provider<AccountInfo> getAccountInfoProvider;
        public Provider<ReplyTimeApi> replyTimeApiProvider;
        public Provider<BasketRepository> getBasketProvider;
        public Provider<GetReplyTimeUseCase> getReplyTimeUseCaseProvider;
        public Provider<AdvertAV.AdvertMapper> advertMapperProvider;
        public Provider<VasRepository> getVasRepositoryProvider;
        public Provider<FavoritesRepository> getFavoritesRepositoryProvider;
        public Provider<VasProductMapper> vasProductMapperProvider;
        public Provider<AppPreferences> getAppPreferencesProvider;
        public Provider<GetVasRecommendationUseCase> getVasRecommendationUseCaseProvider;
        public Provider<AppPreferencesCheck> appPreferencesCheckProvider;
        public Provider<AdvertRepository> advertRepositoryProvider;
        public Provider<LocaleSource> getLocaleSourceProvider;
        public Provider<FavoriteAdvertInteractor> favoriteAdvertInteractorProvider;
        public Provider<EventTracker> getEventTrackerProvider;
        public Provider<SubscriptionsRepository> getSubscriptionsRepositoryProvider;
        public Provider<AnalyticsLogger> getAnalyticsLoggerProvider;
        public Provider<FeatureProvider> getDependenciesProvider;
        public Provider<MindboxTracker> getMindboxTrackerProvider;
        public Provider<AdvertAnalytics> getNotificationsRepositoryProvider;
        public Provider<ScreenTrackerFactory> getScreenTrackerFactoryProvider;
        public Provider<VerifyHandler> getVerifyHandlerProvider;
        /**
         * Wrapped in SingleCheck. Both adViewTrackerProvider and the adViewTracker method take
         * their ScreenLoadTracker from this provider, so they share one instance per component.
         */
        public Provider<ScreenLoadTracker> screenLoadTrackerProvider;
        public Provider<InstallmentLinks> installmentLinksProvider;
        public Provider<app.analytics5.AnalyticsLogger> getFaApiProvider;
        public Provider<ZalrezoBasketApi> zalrezoBasketApiProvider;
        public Provider<AnalyticsTracker> getAnalyticsTrackerProvider;
        public Provider<LoadUrlForOrderingInteractor> loadUrlForOrderingInteractorProvider;
        public Provider<AdViewTracker> adViewTrackerProvider;
        public Provider<StatpointsApi> getStatpointsApiProvider;
        public Provider<PhoneInteractor> getPhoneInteractorProvider;
        public Provider<AdvertStatpoints> advertStatpointsProvider;
        public Provider<DispatcherProvider> getCoroutineDispatchersProvider;
        public Provider<BasketEcommerceTracker> getBasketInteractorProvider;
        public Provider<GetAdvertUseCase> getAdvertUseCaseProvider;
        /**
         * Top of the advert screen graph. It depends on advertRepositoryProvider, which depends on
         * getAdvertUseCaseProvider, so a get on it reaches most of the providers wired in the
         * first three steps.
         */
        public Provider<AdViewVM> adViewVMProvider;
        public Provider<UserInfoRepository> getUserInfoRepositoryProvider;
        public Provider<AiRepository> getAiRepositoryProvider;
        public Provider<DeliveryAdViewInteractor> getDeliveryInteractorProvider;
        public Provider<VinRepository> vinRepositoryProvider;
        public final AdViewComponentImpl adViewComponentImpl = this;
        /**
         * The single source of every external value. Adapters, adViewTracker, appPreferencesCheck
         * and the inject methods read from it when they are called, not when the component is
         * built.
         */
        public final AdViewDependencies adViewDependencies;

        /**
         * Stores the dependencies before any wiring. The helper and inject methods read the field,
         * while the initialize steps receive the same object as a parameter.
         */
        public AdViewComponentImpl(AdViewDependencies adViewDependencies) {
            this.adViewDependencies = adViewDependencies;
            // initialize2 passes paymentLinkApiProvider, which is assigned at the end of
            // initialize, into PaymentLinkInteractor_Factory. Swapping these two calls would hand
            // that factory a null provider.
            initialize(adViewDependencies);
            initialize2(adViewDependencies);
            initialize3(adViewDependencies);
            // initialize4 builds the VIN repository from getAiRepositoryProvider, which is the
            // last field initialize3 assigns, so this call has to stay last.
            initialize4(adViewDependencies);
        }

        /**
         * Delegates to injectZenvevelServiceMembers, which sets only the locale field. This
         * fragment receives no view model factory from the component.
         */
        @Override
        public void injectModalDialog(ModalDialogBottomSheetFragment modalDialogBottomSheetFragment) {
            injectZenvevelServiceMembers(modalDialogBottomSheetFragment);
        }

        /**
         * The activity receives only a view model factory, built through the same viewModelFactory
         * call the fragments use.
         */
        @Override
        public void injectZenvevel(ZenvevelActivity zenvevelActivity) {
            injectZenvevelActivityMembers(zenvevelActivity);
        }

        /**
         * The cancellation fragment is filled by AdViewModelMembersInjector with a view model
         * factory and the feature provider. It does not go through the larger advert fragment
         * injector.
         */
        @Override
        public void injectBookingCancellation(BookingCancellationFragment bookingCancellationFragment) {
            injectAdViewDialogMembers(bookingCancellationFragment);
        }

        /**
         * Like the VIN bottom sheet, this fragment receives only a view model factory.
         */
        @Override
        public void injectVinPayment(VinPaymentFragment vinPaymentFragment) {
            injectVinPaymentMembers(vinPaymentFragment);
        }

        /**
         * Each advert fragment gets its own view model factory, its own AdViewTracker and its own
         * AppPreferencesCheck. All three are built fresh during injection.
         */
        @Override
        public void injectAdView(AdViewFragment adViewFragment) {
            injectAdViewMembers(adViewFragment);
        }

        @Override
        public void injectVinBottomSheet(VinBottomSheetFragment vinBottomSheetFragment) {
            // Receives a view model factory whose map holds all three view model providers, the
            // same as the other screens.
            injectVinBottomSheetMembers(vinBottomSheetFragment);
        }

        /**
         * Builds a new tracker on every call from five dependencies values plus the shared screen
         * load tracker. The argument order matches the AdViewTrackerFactory call in initialize.
         * Each getter is null-checked here, so an absent tracker throws while a fragment is being
         * injected, not at component build time.
         */
        public final AdViewTracker adViewTracker() {
            return new AdViewTracker(Preconditions.checkNotNullFromComponent(adViewDependencies.getEventTracker()),
                    Preconditions.checkNotNullFromComponent(adViewDependencies.getFirebaseAnalytics()),
                    Preconditions.checkNotNullFromComponent(adViewDependencies.getMindboxTracker()), screenLoadTrackerProvider.get(),
                    Preconditions.checkNotNullFromComponent(adViewDependencies.getFaApi()),
                    Preconditions.checkNotNullFromComponent(adViewDependencies.getAnalyticsTracker()));
        }

        /**
         * Builds a new AppPreferencesCheck straight from the app preferences for fragment
         * injection. This is separate from appPreferencesCheckProvider, which the use case,
         * repositories and view model receive through PreferenceStoreFactory.
         */
        public final AppPreferencesCheck appPreferencesCheck() {
            return new AppPreferencesCheck(Preconditions.checkNotNullFromComponent(adViewDependencies.getAppPreferences()));
        }

        /**
         * First wiring step. It sets up the call factory and Moshi providers, the cached advert
         * mapper, the analytics adapters and tracker, and the advert use case, and it ends with
         * paymentLinkApiProvider, which initialize2 needs.
         */
        public final void initialize(AdViewDependencies adViewDependencies) {
            // The call factory and Moshi providers come first because every API factory in this
            // and the later steps receives them. The advert view, payment link, similar adverts,
            // user adverts and reply time APIs take both; the booking, basket and VIN APIs take
            // the call factory only.
            getCallFactoryProviderProvider = new GetCallFactoryProviderProvider(adViewDependencies);
            getMoshiProviderProvider = new GetMoshiProviderProvider(adViewDependencies);
            // Wrapped in SingleCheck, so the API object is created at the first get and then
            // reused by every advert use case this component builds.
            advertViewApiProvider = SingleCheck.provider(AdvertViewApiFactory.create(getCallFactoryProviderProvider, getMoshiProviderProvider));
            getApplicationProviderProvider = new GetApplicationProviderProvider(adViewDependencies);
            getAccountInfoProvider = new GetAccountInfoProvider(adViewDependencies);
            getBasketProvider = new GetBasketProvider(adViewDependencies);
            // The advert mapper is cached and passed to the advert use case, the similar adverts
            // repository and the market adverts interactor. All three therefore map adverts with
            // one shared instance.
            advertMapperProvider = SingleCheck.provider(AdvertAvPresenterFactory.create(getApplicationProviderProvider,
                    getAccountInfoProvider, getBasketProvider));
            getFavoritesRepositoryProvider = new GetFavoritesRepositoryProvider(adViewDependencies);
            getAppPreferencesProvider = new GetAppPreferencesProvider(adViewDependencies);
            // PreferenceStoreFactory turns the raw preferences provider into the
            // AppPreferencesCheck provider. The advert use case, similar adverts, favorite
            // interactor, advert repository and view model all take it.
            appPreferencesCheckProvider = PreferenceStoreFactory.create(getAppPreferencesProvider);
            getLocaleSourceProvider = new GetLocaleSourceProvider(adViewDependencies);
            getEventTrackerProvider = new GetEventTrackerProvider(adViewDependencies);
            getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(adViewDependencies);
            getMindboxTrackerProvider = new GetMindboxTrackerProvider(adViewDependencies);
            getScreenTrackerFactoryProvider = new GetScreenTrackerFactoryProvider(adViewDependencies);
            // Cached, so whatever ProvidedServiceFactory derives from the screen tracker factory
            // is produced once per component and shared by every tracker.
            screenLoadTrackerProvider = SingleCheck.provider(ProvidedServiceFactory.create(getScreenTrackerFactoryProvider));
            getFaApiProvider = new GetFaApiProvider(adViewDependencies);
            getAnalyticsTrackerProvider = new GetAnalyticsTrackerProvider(adViewDependencies);
            // Takes six providers in the same order as the constructor call in adViewTracker. This
            // provider goes to the advert use case and to the view model.
            adViewTrackerProvider = AdViewTrackerFactory.create(getEventTrackerProvider, getAnalyticsLoggerProvider,
                    getMindboxTrackerProvider, screenLoadTrackerProvider, getFaApiProvider, getAnalyticsTrackerProvider);
            getPhoneInteractorProvider = new GetPhoneInteractorProvider(adViewDependencies);
            getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(adViewDependencies);
            // Combines the cached advert view API and advert mapper with the favorites, preference
            // check, locale, tracker, phone interactor and dispatcher providers. All eight must be
            // assigned above this line, or the factory captures a null.
            getAdvertUseCaseProvider = GetAdvertUseCaseFactory.create(advertViewApiProvider, advertMapperProvider,
                    getFavoritesRepositoryProvider, appPreferencesCheckProvider, getLocaleSourceProvider,
                    adViewTrackerProvider, getPhoneInteractorProvider, getCoroutineDispatchersProvider);
            getUserInfoRepositoryProvider = new GetUserInfoRepositoryProvider(adViewDependencies);
            getDeliveryInteractorProvider = new GetDeliveryInteractorProvider(adViewDependencies);
            // Assigned last in this step although only initialize2 uses it. It must run before
            // initialize2, whose first steps hand it to PaymentLinkInteractor_Factory.
            paymentLinkApiProvider = SingleCheck.provider(PaymentLinkApiFactory.create(getCallFactoryProviderProvider, getMoshiProviderProvider));
        }

        /**
         * Second wiring step. It builds the message templates, B2C data, similar adverts, booking
         * data, rating and market adverts pieces, plus the parameter and user card mappers, all of
         * which AdvertRepositoryFactory takes in initialize3.
         */
        public final void initialize2(AdViewDependencies adViewDependencies) {
            // Created before paymentLinkInteractorProvider because that factory captures it.
            // initialize3 passes it to the advert repository, and initialize4 passes it to the VIN
            // repository.
            appInfoProvider = new AppInfoProvider(adViewDependencies);
            paymentLinkInteractorProvider = PaymentLinkInteractor_Factory.create(paymentLinkApiProvider, appInfoProvider);
            getMessageTemplatesRepositoryProvider = new GetMessageTemplatesRepositoryProvider(adViewDependencies);
            getMessageTemplatesInteractorProvider = GetMessageTemplatesInteractorFactory.create(getMessageTemplatesRepositoryProvider);
            // Needs account info, the analytics tracker and the dispatchers, all three assigned in
            // initialize.
            getB2cDataInteractorProvider = GetB2cDataInteractorFactory.create(getAccountInfoProvider,
                    getAnalyticsTrackerProvider, getCoroutineDispatchersProvider);
            similarAdvertsApiProvider = SingleCheck.provider(SimilarAdvertsApiFactory.create(getCallFactoryProviderProvider, getMoshiProviderProvider));
            getDefaultSearchRepositoryProvider = new GetDefaultSearchRepositoryProvider(adViewDependencies);
            getHistoryRepositoryProvider = new GetHistoryRepositoryProvider(adViewDependencies);
            // The user adverts API is cached like the similar adverts API and is built from the
            // same two network providers.
            userAdvertsApiProvider = SingleCheck.provider(UserAdvertsApiFactory.create(getCallFactoryProviderProvider, getMoshiProviderProvider));
            // SimilarAdvertsRepositoryFactory takes nine providers. The three API and search
            // providers it needs are assigned just above it. This provider is later reused in
            // initialize3, by both the buy-with-this-product interactor and the advert repository.
            similarAdvertsRepositoryProvider = SimilarAdvertsRepositoryFactory.create(similarAdvertsApiProvider,
                    getDefaultSearchRepositoryProvider, getFavoritesRepositoryProvider, appPreferencesCheckProvider,
                    getHistoryRepositoryProvider, advertMapperProvider, getLocaleSourceProvider, userAdvertsApiProvider,
                    getCoroutineDispatchersProvider);
            // A lambda rather than a factory. It reads getLocaleSourceProvider when get is called,
            // not when this line runs, and builds a new AvPromoFactory on every get. So only the
            // locale field's value at call time matters.
            localizedTextFormatterProvider = () -> new AvPromo.AvPromoFactory(getLocaleSourceProvider.get());
            getInteractionRepositoryProvider = new GetInteractionRepositoryProvider(adViewDependencies);
            getAuthorizationApiProvider = new GetAuthorizationApiProvider(adViewDependencies);
            // Unlike the advert view API, the booking API factory takes only the call factory
            // provider. It is cached and feeds the booking data interactor.
            zalrezoBookingApiProvider = SingleCheck.provider(ZalrezoBookingApiFactory.create(getCallFactoryProviderProvider));
            // Supplies the BookingFilterRepository. The booking data interactor uses it here; in
            // initialize3 the pre-calculate interactor, the view model and nothing else take it
            // too.
            repositoryProvider = new RepositoryProvider(adViewDependencies);
            getBookingDataInteractorProvider = GetBookingDataInteractorFactory.create(getAuthorizationApiProvider,
                    zalrezoBookingApiProvider, repositoryProvider, getCoroutineDispatchersProvider);
            getFeedbacksApiProvider = new GetFeedbacksApiProvider(adViewDependencies);
            getPaymentRepositoryProvider = new GetPaymentRepositoryProvider(adViewDependencies);
            // ProviderFactory builds the FeedbackMapper from the FeedbackSegmentProvider held in
            // getPaymentRepositoryProvider. The rating interactor on the next line pairs it with
            // the feedbacks API.
            feedbackMapperProvider = ProviderFactory.create(getPaymentRepositoryProvider);
            getRatingInteractorProvider = GetRatingInteractorFactory.create(getFeedbacksApiProvider, feedbackMapperProvider);
            getFiltersProvider = new GetFiltersProvider(adViewDependencies);
            // Market adverts reuse the default search repository and the cached advert mapper from
            // initialize, together with the filters read just above.
            getZalrezoMarketAdvertsInteractorProvider = GetZalrezoMarketAdvertsInteractorFactory.create(
                    getDefaultSearchRepositoryProvider, advertMapperProvider, getFiltersProvider);
            getStringProviderProvider = new GetStringProviderProvider(adViewDependencies);
            // Like userCardMapperProvider below, this mapper gets its strings from
            // getStringProviderProvider, so that adapter has to be assigned first.
            adParameterMapperProvider = AdParameterMapperFactory.create(getStringProviderProvider);
            // Works like localizedTextFormatterProvider. Each get builds a new UserCardMapper from
            // the string provider fetched at that moment.
            userCardMapperProvider = () -> new UserCardMapper(getStringProviderProvider.get());
        }

        /**
         * Third wiring step. It builds booking filter content, pre-calculation, the listing
         * converter, buy-with-this-product, reply time and VAS recommendation, then the advert
         * repository, and finally the advert view model, which has to follow every provider it
         * takes.
         */
        public final void initialize3(AdViewDependencies adViewDependencies) {
            getBookingFilterStoreProvider = new GetBookingFilterStoreProvider(adViewDependencies);
            // Cached, so the filter content built from the booking filter store is one object per
            // component, shared by the advert repository and the view model.
            bookingFilterContentFactoryProvider = SingleCheck.provider(BookingFilterContentFactory.create(getBookingFilterStoreProvider));
            getBookingApiProvider = new GetBookingApiProvider(adViewDependencies);
            // Pre-calculation combines the booking API from the dependencies with the dispatchers
            // and with repositoryProvider from initialize2.
            preCalculateInteractorProvider = PreCalculateInteractorFactory.create(getBookingApiProvider,
                    getCoroutineDispatchersProvider, repositoryProvider);
            // The listing converter is cached. The buy-with-this-product interactor is the only
            // consumer wired here.
            converterProvider = SingleCheck.provider(ListingAdvertConverterFactory.create(getStringProviderProvider,
                    getLocaleSourceProvider, getFiltersProvider));
            buyWithThisProductInteractorProvider = BuyWithThisProductInteractorFactory.create(
                    similarAdvertsRepositoryProvider, getDefaultSearchRepositoryProvider, getFavoritesRepositoryProvider,
                    converterProvider);
            // The reply time API is cached, and the reply time use case on the next line wraps it
            // with no other inputs.
            replyTimeApiProvider = SingleCheck.provider(ReplyTimeApiFactory.create(getCallFactoryProviderProvider, getMoshiProviderProvider));
            getReplyTimeUseCaseProvider = GetReplyTimeUseCaseFactory.create(replyTimeApiProvider);
            getVasRepositoryProvider = new GetVasRepositoryProvider(adViewDependencies);
            // A new VasProductMapper on each get, built from the locale source read at that call.
            vasProductMapperProvider = () -> new VasProductMapper(getLocaleSourceProvider.get());
            // VAS recommendation needs the VAS repository, the mapper above, the login handler
            // from initialize2 and account info from initialize.
            getVasRecommendationUseCaseProvider = GetVasRecommendationUseCaseFactory.create(getVasRepositoryProvider,
                    vasProductMapperProvider, getAuthorizationApiProvider, getAccountInfoProvider);
            // This argument list is positional and must match the AdvertRepositoryFactory.create
            // signature exactly. NoArgsInteractorFactory and SimilarBannerInserterFactory are passed
            // as their own factories, not as fields of this component.
            advertRepositoryProvider = AdvertRepositoryFactory.create(getAdvertUseCaseProvider,
                    getUserInfoRepositoryProvider, getAccountInfoProvider, getDeliveryInteractorProvider,
                    paymentLinkInteractorProvider, getMessageTemplatesInteractorProvider, getB2cDataInteractorProvider,
                    NoArgsInteractorFactory.getInstance(), similarAdvertsRepositoryProvider, getAnalyticsTrackerProvider,
                    getLocaleSourceProvider, localizedTextFormatterProvider, getInteractionRepositoryProvider,
                    getBookingDataInteractorProvider, getRatingInteractorProvider, appInfoProvider,
                    getCoroutineDispatchersProvider, getZalrezoMarketAdvertsInteractorProvider, getBasketProvider,
                    SimilarBannerInserterFactory.create(), getStringProviderProvider, appPreferencesCheckProvider,
                    adParameterMapperProvider, userCardMapperProvider, getFiltersProvider,
                    bookingFilterContentFactoryProvider, preCalculateInteractorProvider,
                    buyWithThisProductInteractorProvider, getReplyTimeUseCaseProvider,
                    getVasRecommendationUseCaseProvider);
            // The favorite interactor combines the favorites repository with the preference check.
            // The view model receives both this interactor and the raw favorites repository.
            favoriteAdvertInteractorProvider = FavoriteAdvertInteractorFactory.create(getFavoritesRepositoryProvider,
                    appPreferencesCheckProvider);
            getSubscriptionsRepositoryProvider = new GetSubscriptionsRepositoryProvider(adViewDependencies);
            getDependenciesProvider = new GetDependenciesProvider(adViewDependencies);
            getNotificationsRepositoryProvider = new GetNotificationsRepositoryProvider(adViewDependencies);
            getVerifyHandlerProvider = new GetVerifyHandlerProvider(adViewDependencies);
            // A lambda that builds a new InstallmentLinks on each get from the account info and
            // login handler read at that moment. Only the view model receives it.
            installmentLinksProvider = () -> new InstallmentLinks(getAccountInfoProvider.get(), getAuthorizationApiProvider.get());
            // The basket API is cached and built from the call factory alone. Its only consumer is
            // the ordering URL interactor on the next line.
            zalrezoBasketApiProvider = SingleCheck.provider(ZalrezoBasketApiFactory.create(getCallFactoryProviderProvider));
            loadUrlForOrderingInteractorProvider = LoadUrlForOrderingInteractorFactory.create(zalrezoBasketApiProvider);
            getStatpointsApiProvider = new GetStatpointsApiProvider(adViewDependencies);
            // The statpoints API from the dependencies is paired with the dispatchers. The view
            // model is the only consumer.
            advertStatpointsProvider = AdvertStatpointsFactory.create(getStatpointsApiProvider, getCoroutineDispatchersProvider);
            getBasketInteractorProvider = new GetBasketInteractorProvider(adViewDependencies);
            // Takes 27 arguments, including advertRepositoryProvider and every interactor assigned
            // above in this step. It must stay after all of them, since any field still unassigned
            // here would be captured as null.
            adViewVMProvider = AdViewVM_Factory.create(advertRepositoryProvider, similarAdvertsRepositoryProvider,
                    getHistoryRepositoryProvider, favoriteAdvertInteractorProvider, getFavoritesRepositoryProvider,
                    getSubscriptionsRepositoryProvider, getAccountInfoProvider, getDependenciesProvider,
                    adViewTrackerProvider, getNotificationsRepositoryProvider, getAuthorizationApiProvider,
                    getVerifyHandlerProvider, getAppPreferencesProvider, installmentLinksProvider,
                    loadUrlForOrderingInteractorProvider, getHistoryRepositoryProvider, advertStatpointsProvider,
                    getBasketProvider, getBasketInteractorProvider, getAnalyticsTrackerProvider, getFiltersProvider,
                    getLocaleSourceProvider, appPreferencesCheckProvider, repositoryProvider,
                    bookingFilterContentFactoryProvider, getStringProviderProvider, buyWithThisProductInteractorProvider);
            // Assigned at the end of this step and read by initialize4 for the VIN repository. The
            // advert fragment reads the same getAiRepository value directly from the dependencies
            // instead.
            getAiRepositoryProvider = new GetAiRepositoryProvider(adViewDependencies);
        }

        /**
         * Last wiring step, covering the VIN and Zenvevel view models. It reads appInfoProvider,
         * getStringProviderProvider and getCoroutineDispatchersProvider from earlier steps.
         */
        public final void initialize4(AdViewDependencies adViewDependencies) {
            // Besides the three providers the method comment names, the VIN repository also takes
            // getAiRepositoryProvider, assigned as initialize3's last line.
            vinRepositoryProvider = VinRepository_Factory.create(getStringProviderProvider, getAiRepositoryProvider, appInfoProvider);
            // The VIN API is cached and built from the call factory alone. The VIN use case on the
            // next line adds the dispatchers and account info.
            vinApiProvider = SingleCheck.provider(VinApiFactory.create(getCallFactoryProviderProvider));
            getVinUseCaseProvider = GetVinUseCaseFactory.create(vinApiProvider, getCoroutineDispatchersProvider,
                    getAccountInfoProvider);
            // VinVM takes only the repository and use case providers. This field is what the view
            // model map registers under VinVM.class.
            vinVMProvider = VinVMFactory.create(vinRepositoryProvider, getVinUseCaseProvider);
            // The Zenvevel API factory takes no arguments from the dependencies.
            zenvevelApiProvider = SingleCheck.provider(SharedKeyFactory.create());
            // The Zenvevel repository needs only the dispatchers and the cached API built on the
            // line above.
            zenvevelRepositoryProvider = ZenvevelRepositoryFactory.create(getCoroutineDispatchersProvider, zenvevelApiProvider);
            // The Zenvevel view model depends on its repository alone, so none of the advert
            // screen providers are reached through it.
            zenvevelViewModelProvider = ZenvevelViewModel_Factory.create(zenvevelRepositoryProvider);
        }

        /**
         * Sets eleven fields on the advert fragment. Three are built here for this fragment: the
         * view model factory, the tracker and the preference check. The other eight are read
         * straight from the dependencies and null-checked, so an absent value throws during
         * injection.
         */
        public final AdViewFragment injectAdViewMembers(AdViewFragment adViewFragment) {
            // Each injection wraps a freshly built map of the same three view model providers.
            AdViewFragmentMembersInjector.injectViewModelFactory(adViewFragment, viewModelFactory());
            // The logger slot is filled from getDependencies(), the same FeatureProvider value
            // that getDependenciesProvider gives the view model.
            AdViewFragmentMembersInjector.injectLogger(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getDependencies()));
            AdViewFragmentMembersInjector.injectTracker(adViewFragment, adViewTracker());
            // The dispatcher slot receives getAuthorizationApi(), the same value
            // getAuthorizationApiProvider supplies to the booking data, VAS and view model graphs.
            AdViewFragmentMembersInjector.injectDispatcher(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getAuthorizationApi()));
            // The navigator slot reads getNetworkRepository(), the same getter
            // GetVerifyHandlerProvider uses.
            AdViewFragmentMembersInjector.injectNavigator(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getNetworkRepository()));
            AdViewFragmentMembersInjector.injectPresenter(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getAccountInfo()));
            AdViewFragmentMembersInjector.injectConfig(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getAiRepository()));
            AdViewFragmentMembersInjector.injectBasket(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getBasket()));
            AdViewFragmentMembersInjector.injectFeatures(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getAnalyticsTracker()));
            // Unlike the dependencies values in this method, the coordinator gets a new
            // AppPreferencesCheck from appPreferencesCheck() on each injection.
            AdViewFragmentMembersInjector.injectCoordinator(adViewFragment, appPreferencesCheck());
            AdViewFragmentMembersInjector.injectMessenger(adViewFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getLocaleSource()));
            return adViewFragment;
        }

        /**
         * The cancellation dialog gets only a view model factory and the feature provider from
         * getDependencies(). Its factory covers the same three view models as the advert
         * fragment's.
         */
        public final BookingCancellationFragment injectAdViewDialogMembers(BookingCancellationFragment bookingCancellationFragment) {
            AdViewModelMembersInjector.injectViewModelFactory(bookingCancellationFragment, viewModelFactory());
            AdViewModelMembersInjector.injectLogger(bookingCancellationFragment, Preconditions.checkNotNullFromComponent(adViewDependencies.getDependencies()));
            return bookingCancellationFragment;
        }

        /**
         * The Zenvevel activity shares the same view model map as the fragments. Any of the three
         * view models can therefore be resolved from it.
         */
        public final ZenvevelActivity injectZenvevelActivityMembers(ZenvevelActivity zenvevelActivity) {
            ZenvevelActivityMembersInjector.injectViewModelFactory(zenvevelActivity, viewModelFactory());
            return zenvevelActivity;
        }

        /**
         * Sets the public appLocale field directly rather than through a members injector. The
         * locale is the only value this bottom sheet receives from the component.
         */
        public final ModalDialogBottomSheetFragment injectZenvevelServiceMembers(ModalDialogBottomSheetFragment modalDialogBottomSheetFragment) {
            modalDialogBottomSheetFragment.appLocale = Preconditions.checkNotNullFromComponent(adViewDependencies.getLocaleSource());
            return modalDialogBottomSheetFragment;
        }

        /**
         * Only a view model factory is injected. It carries all three providers, not just
         * vinVMProvider.
         */
        public final VinBottomSheetFragment injectVinBottomSheetMembers(VinBottomSheetFragment vinBottomSheetFragment) {
            VinBottomSheetFragmentMembersInjector.injectViewModelFactory(vinBottomSheetFragment, viewModelFactory());
            return vinBottomSheetFragment;
        }

        /**
         * Same single-field injection as the VIN bottom sheet, with a factory over all three view
         * model providers.
         */
        public final VinPaymentFragment injectVinPaymentMembers(VinPaymentFragment vinPaymentFragment) {
            VinPaymentFragmentMembersInjector.injectViewModelFactory(vinPaymentFragment, viewModelFactory());
            return vinPaymentFragment;
        }

        // View models created by the factory, keyed by their class
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // The map holds providers, not view models: no get runs here, so building it creates
            // nothing, and a view model is built only when something calls get on an entry. The
            // raw casts are needed because a Provider of AdViewVM is not a Provider of ViewModel
            // under Java generics. The builder is sized for exactly these three entries.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3)
                    .put(AdViewVM.class, (javax.inject.Provider) adViewVMProvider)
                    .put(VinVM.class, (javax.inject.Provider) vinVMProvider)
                    .put(ZenvevelViewModel.class, (javax.inject.Provider) zenvevelViewModelProvider).build();
        }

        /**
         * Builds a new factory, and a new map, on every call. Each inject method calls it once per
         * injection, so screens do not share factory objects.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return MultiViewModelFactory.create(viewModelMap());
        }

        /**
         * Reads the call factory provider from the dependencies on every get, with no caching. A
         * null return throws a NullPointerException from checkNotNullFromComponent. The nested
         * adapters below follow the same pattern, each for one getter.
         */
        public static final class GetCallFactoryProviderProvider implements Provider<CallFactoryProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetCallFactoryProviderProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public CallFactoryProvider get() {
                // Calls the getter anew on each get, so if the dependencies return different
                // objects over time, each consumer sees the value current at its own call.
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getCallFactoryProvider());
            }
        }

        /**
         * Used together with the call factory by five API factories: advert view, payment link,
         * similar adverts, user adverts and reply time.
         */
        public static final class GetMoshiProviderProvider implements Provider<MoshiProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetMoshiProviderProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public MoshiProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getMoshiProvider());
            }
        }

        /**
         * Feeds only the cached advert mapper.
         */
        public static final class GetApplicationProviderProvider implements Provider<ApplicationProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetApplicationProviderProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public ApplicationProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getApplicationProvider());
            }
        }

        /**
         * Account info reaches the advert mapper, B2C data, VAS recommendation, installment links,
         * the VIN use case, the advert repository and the view model. The advert fragment's
         * presenter slot also reads getAccountInfo() directly.
         */
        public static final class GetAccountInfoProvider implements Provider<AccountInfo> {
            public final AdViewDependencies adViewDependencies;

            public GetAccountInfoProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getAccountInfo());
            }
        }

        /**
         * Feeds the advert mapper, the advert repository and the view model. The advert fragment
         * also reads getBasket() directly.
         */
        public static final class GetBasketProvider implements Provider<BasketRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetBasketProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public BasketRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getBasket());
            }
        }

        /**
         * Passed to five consumers: the advert use case, similar adverts, buy-with-this-product,
         * the favorite interactor and the view model.
         */
        public static final class GetFavoritesRepositoryProvider implements Provider<FavoritesRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetFavoritesRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public FavoritesRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getFavoritesRepository());
            }
        }

        /**
         * Source for appPreferencesCheckProvider and also passed raw to the view model.
         * appPreferencesCheck() reads the same getter when a fragment is injected.
         */
        public static final class GetAppPreferencesProvider implements Provider<AppPreferences> {
            public final AdViewDependencies adViewDependencies;

            public GetAppPreferencesProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getAppPreferences());
            }
        }

        /**
         * Read at get time by the promo text formatter and VAS product mapper lambdas, and passed
         * to several factories including the advert use case, similar adverts, the listing
         * converter, the advert repository and the view model.
         */
        public static final class GetLocaleSourceProvider implements Provider<LocaleSource> {
            public final AdViewDependencies adViewDependencies;

            public GetLocaleSourceProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getLocaleSource());
            }
        }

        /**
         * Supplies the first argument of both tracker builds: the AdViewTrackerFactory call and
         * the adViewTracker method.
         */
        public static final class GetEventTrackerProvider implements Provider<EventTracker> {
            public final AdViewDependencies adViewDependencies;

            public GetEventTrackerProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public EventTracker get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getEventTracker());
            }
        }

        /**
         * The analytics.firebase AnalyticsLogger comes from getFirebaseAnalytics(). The separate
         * app.analytics5 AnalyticsLogger comes from GetFaApiProvider, so these two same-named
         * types take different positions in the tracker argument lists.
         */
        public static final class GetAnalyticsLoggerProvider implements Provider<AnalyticsLogger> {
            public final AdViewDependencies adViewDependencies;

            public GetAnalyticsLoggerProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getFirebaseAnalytics());
            }
        }

        /**
         * Third argument of both tracker builds.
         */
        public static final class GetMindboxTrackerProvider implements Provider<MindboxTracker> {
            public final AdViewDependencies adViewDependencies;

            public GetMindboxTrackerProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public MindboxTracker get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getMindboxTracker());
            }
        }

        /**
         * Read only through the cached screenLoadTrackerProvider.
         */
        public static final class GetScreenTrackerFactoryProvider implements Provider<ScreenTrackerFactory> {
            public final AdViewDependencies adViewDependencies;

            public GetScreenTrackerFactoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public ScreenTrackerFactory get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getScreenTrackerFactory());
            }
        }

        /**
         * Returns the app.analytics5 logger, the fifth argument of both tracker builds.
         */
        public static final class GetFaApiProvider implements Provider<app.analytics5.AnalyticsLogger> {
            public final AdViewDependencies adViewDependencies;

            public GetFaApiProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public app.analytics5.AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getFaApi());
            }
        }

        /**
         * Used by the tracker, B2C data, the advert repository and the view model. The advert
         * fragment also reads getAnalyticsTracker() directly into its features slot.
         */
        public static final class GetAnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final AdViewDependencies adViewDependencies;

            public GetAnalyticsTrackerProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getAnalyticsTracker());
            }
        }

        /**
         * Consumed only by the advert use case.
         */
        public static final class GetPhoneInteractorProvider implements Provider<PhoneInteractor> {
            public final AdViewDependencies adViewDependencies;

            public GetPhoneInteractorProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public PhoneInteractor get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getPhoneInteractor());
            }
        }

        /**
         * Dispatcher source for the advert use case, similar adverts, B2C data, booking data,
         * pre-calculation, the advert repository, statpoints, the VIN use case and the Zenvevel
         * repository.
         */
        public static final class GetCoroutineDispatchersProvider implements Provider<DispatcherProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetCoroutineDispatchersProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getCoroutineDispatchers());
            }
        }

        /**
         * Used only by the advert repository.
         */
        public static final class GetUserInfoRepositoryProvider implements Provider<UserInfoRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetUserInfoRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public UserInfoRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getUserInfoRepository());
            }
        }

        /**
         * Used only by the advert repository, as its fourth argument.
         */
        public static final class GetDeliveryInteractorProvider implements Provider<DeliveryAdViewInteractor> {
            public final AdViewDependencies adViewDependencies;

            public GetDeliveryInteractorProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public DeliveryAdViewInteractor get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getDeliveryInteractor());
            }
        }

        /**
         * Named without the Get prefix and backed by appInfo() rather than a get-style getter. The
         * payment link interactor, the advert repository and the VIN repository use it.
         */
        public static final class AppInfoProvider implements Provider<AppInfo> {
            public final AdViewDependencies adViewDependencies;

            public AppInfoProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AppInfo get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.appInfo());
            }
        }

        /**
         * Wrapped by the message templates interactor, which is its only consumer.
         */
        public static final class GetMessageTemplatesRepositoryProvider implements Provider<MessageTemplatesRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetMessageTemplatesRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public MessageTemplatesRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getMessageTemplatesRepository());
            }
        }

        /**
         * Shared by similar adverts, market adverts and buy-with-this-product.
         */
        public static final class GetDefaultSearchRepositoryProvider implements Provider<DefaultSearchRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetDefaultSearchRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public DefaultSearchRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getDefaultSearchRepository());
            }
        }

        /**
         * Passed to similar adverts and to the view model.
         */
        public static final class GetHistoryRepositoryProvider implements Provider<AdvertsHistoryRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetHistoryRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AdvertsHistoryRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getHistoryRepository());
            }
        }

        /**
         * Consumed only by the advert repository.
         */
        public static final class GetInteractionRepositoryProvider implements Provider<InteractionRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetInteractionRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public InteractionRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getInteractionRepository());
            }
        }

        /**
         * Holds a LoginHandler read from getAuthorizationApi(). Its consumers are booking data,
         * VAS recommendation, installment links and the view model.
         */
        public static final class GetAuthorizationApiProvider implements Provider<LoginHandler> {
            public final AdViewDependencies adViewDependencies;

            public GetAuthorizationApiProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getAuthorizationApi());
            }
        }

        /**
         * Backed by repository(). It supplies the booking filter repository to booking data,
         * pre-calculation and the view model.
         */
        public static final class RepositoryProvider implements Provider<BookingFilterRepository> {
            public final AdViewDependencies adViewDependencies;

            public RepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public BookingFilterRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.repository());
            }
        }

        /**
         * Used only by the rating interactor, together with the feedback mapper.
         */
        public static final class GetFeedbacksApiProvider implements Provider<FeedbacksApi> {
            public final AdViewDependencies adViewDependencies;

            public GetFeedbacksApiProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public FeedbacksApi get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getFeedbacksApi());
            }
        }

        /**
         * Returns a FeedbackSegmentProvider read from getPaymentRepository(). ProviderFactory is
         * its only consumer.
         */
        public static final class GetPaymentRepositoryProvider implements Provider<FeedbackSegmentProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetPaymentRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public FeedbackSegmentProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getPaymentRepository());
            }
        }

        /**
         * Used by market adverts, the listing converter, the advert repository and the view model.
         */
        public static final class GetFiltersProvider implements Provider<Filters> {
            public final AdViewDependencies adViewDependencies;

            public GetFiltersProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public Filters get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getFilters());
            }
        }

        /**
         * Read by the parameter mapper, the user card lambda, the listing converter, the advert
         * repository, the view model and the VIN repository.
         */
        public static final class GetStringProviderProvider implements Provider<StringProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetStringProviderProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getStringProvider());
            }
        }

        /**
         * Returns a mutable holder of BookingFilterContent. Only the cached
         * BookingFilterContentFactory provider reads it, so its value is taken once per component
         * through that cache.
         */
        public static final class GetBookingFilterStoreProvider implements Provider<MutableValueHolder<BookingFilterContent>> {
            public final AdViewDependencies adViewDependencies;

            public GetBookingFilterStoreProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public MutableValueHolder<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getBookingFilterStore());
            }
        }

        /**
         * Feeds only the pre-calculate interactor. The cached ZalrezoBookingApi built in
         * initialize2 serves booking data instead.
         */
        public static final class GetBookingApiProvider implements Provider<BookingApi> {
            public final AdViewDependencies adViewDependencies;

            public GetBookingApiProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public BookingApi get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getBookingApi());
            }
        }

        /**
         * Used only by the VAS recommendation use case.
         */
        public static final class GetVasRepositoryProvider implements Provider<VasRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetVasRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public VasRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getVasRepository());
            }
        }

        /**
         * Passed only to the view model.
         */
        public static final class GetSubscriptionsRepositoryProvider implements Provider<SubscriptionsRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetSubscriptionsRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public SubscriptionsRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getSubscriptionsRepository());
            }
        }

        /**
         * Returns the FeatureProvider from getDependencies(). It goes to the view model, and the
         * same getter fills the logger slot of both fragment injectors.
         */
        public static final class GetDependenciesProvider implements Provider<FeatureProvider> {
            public final AdViewDependencies adViewDependencies;

            public GetDependenciesProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public FeatureProvider get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getDependencies());
            }
        }

        /**
         * Returns AdvertAnalytics read from getNotificationsRepository(). The view model is the
         * only consumer.
         */
        public static final class GetNotificationsRepositoryProvider implements Provider<AdvertAnalytics> {
            public final AdViewDependencies adViewDependencies;

            public GetNotificationsRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AdvertAnalytics get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getNotificationsRepository());
            }
        }

        /**
         * Returns a VerifyHandler read from getNetworkRepository(). The advert fragment's
         * navigator slot reads the same getter directly.
         */
        public static final class GetVerifyHandlerProvider implements Provider<VerifyHandler> {
            public final AdViewDependencies adViewDependencies;

            public GetVerifyHandlerProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public VerifyHandler get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getNetworkRepository());
            }
        }

        /**
         * Combined with the dispatchers in the advert statpoints factory.
         */
        public static final class GetStatpointsApiProvider implements Provider<StatpointsApi> {
            public final AdViewDependencies adViewDependencies;

            public GetStatpointsApiProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public StatpointsApi get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getStatpointsApi());
            }
        }

        /**
         * Returns a BasketEcommerceTracker read from getBasketInteractor(), and only the view
         * model receives it.
         */
        public static final class GetBasketInteractorProvider implements Provider<BasketEcommerceTracker> {
            public final AdViewDependencies adViewDependencies;

            public GetBasketInteractorProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public BasketEcommerceTracker get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getBasketInteractor());
            }
        }

        /**
         * The VIN repository is the only consumer wired here. The advert fragment's config slot
         * reads getAiRepository() directly rather than through this adapter.
         */
        public static final class GetAiRepositoryProvider implements Provider<AiRepository> {
            public final AdViewDependencies adViewDependencies;

            public GetAiRepositoryProvider(AdViewDependencies adViewDependencies) {
                this.adViewDependencies = adViewDependencies;
            }

            @Override
            public AiRepository get() {
                return Preconditions.checkNotNullFromComponent(adViewDependencies.getAiRepository());
            }
        }
    }
}
