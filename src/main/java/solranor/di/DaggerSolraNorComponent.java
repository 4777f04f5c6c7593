/*
 * Builds the ad insertion feature's object graph with Dagger. A builder takes an
 * AdInsertionDependencies instance and a new AdInsertionApiModule. The component wraps each
 * outside getter in a Provider and composes those providers into repositories, interactors and
 * view-model providers. It then fills fragments and dialogs through injector helpers. Construction
 * runs three initialization passes in a fixed order, because each binding receives the Provider
 * fields as they stand when it is created. View models are exposed as a class-keyed map of six
 * providers, which the module turns into a ViewModelProvider.Factory on every injection call.
 */
package solranor.di;

import app.account.AccountInfo;
import pellemex.PelleMexItem;
import pellemex.SettingsFactory;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import auth4.LoginHandler;
import by.zalrezo.solranor.ImageUploadInteractor;
import by.zalrezo.solranor.ImageUploadInteractorFactory;
import by.zalrezo.solranor.backend.AdvertInsertionApi;
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.solranor.backend.AdvertInsertionFormRepositoryFactory;
import by.zalrezo.solranor.backend.DefaultValuesRepository;
import by.zalrezo.solranor.backend.DefaultValuesRepositoryFactory;
import by.zalrezo.solranor.backend.ImageUploaderApi;
import by.zalrezo.solranor.backend.RMSUploaderApi;
import by.zalrezo.solranor.backend.SimilarAdsApi;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractorFactory;
import by.zalrezo.solranor.interactor.GetCategoriesInteractor;
import by.zalrezo.solranor.interactor.GetCategoriesInteractorFactory;
import by.zalrezo.solranor.interactor.GetRegionsInteractor;
import by.zalrezo.solranor.interactor.GetRegionsInteractorFactory;
import by.zalrezo.solranor.interactor.LimitsInteractor;
import by.zalrezo.solranor.interactor.LimitsInteractorFactory;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;
import by.zalrezo.solranor.interactor.SuggestionsInteractorFactory;
import by.zalrezo.solranor.ui.adinsertion.AdInsertionAnalytics;
import by.zalrezo.solranor.ui.adinsertion.AdInsertionDraftBottomSheetDialog;
import by.zalrezo.solranor.ui.adinsertion.AddNewParamsInjector;
import by.zalrezo.solranor.ui.adinsertion.AddNewParamsRequestFragment;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVM;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVMModule;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragmentInjector;
import by.zalrezo.solranor.ui.adinsertion.DraftBottomSheetInjector;
import by.zalrezo.solranor.ui.adinsertion.DraftVMModule;
import by.zalrezo.solranor.ui.adinsertion.FillAccountInfoBottomSheetDialog;
import by.zalrezo.solranor.ui.adinsertion.FillAccountInfoInjector;
import by.zalrezo.solranor.ui.adinsertion.FillInfoVMModule;
import by.zalrezo.solranor.ui.adinsertion.FillSelfEmployedInfoBottomSheetDialog;
import by.zalrezo.solranor.ui.adinsertion.FillSelfEmployedInfoViewModel;
import by.zalrezo.solranor.ui.adinsertion.FillSelfEmployedInjector;
import by.zalrezo.solranor.ui.adinsertion.NewParamsVMModule;
import by.zalrezo.solranor.ui.adinsertion.SelfEmployedInfoViewModel;
import by.zalrezo.solranor.ui.adinsertion.SelfEmployedInfoViewModel2;
import by.zalrezo.solranor.ui.adinsertion.SelfEmployedVMModule;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepositoryFactory;
import by.zalrezo.solranor.ui.adinsertion.data.DefaultStateFactory;
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState;
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase;
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCaseFactory;
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCase;
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCaseFactory;
import by.zalrezo.solranor.ui.category.CategoryFragment;
import by.zalrezo.solranor.ui.category.CategoryFragmentInjector;
import by.zalrezo.solranor.ui.category.CategoryVM;
import by.zalrezo.solranor.ui.category.CategoryVMFactory;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.catalog.backend.CatalogRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.core.network.interceptor.HeadersInterceptor;
import by.zalrezo.delivery.legacy.SyveTraRepository;
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import by.zalrezo.mycardsapi.datasource.MyCardsRepositoryFactory;
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi;
import by.zalrezo.search.backend.SuggestionsIncubatorApi;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;
import app.core.ApplicationProvider;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import app.device.LocaleSource;
import solranor.draft.AdvertDraftStorage;
import draft.AdvertDraftStorageModule;
import app.analytics12.EventTracker;
import image.ImageCompressor;
import analytics3.LimitsFormTracker;
import app.analytics5.AnalyticsLogger;
import app.network2.CallFactoryProvider;
import app.preferences.SharedPreferencesProvider;
import ad.insertion.analytics.AdvertInsertUseCasesModule;
import ad.insertion.analytics.AnalyticsReporter;
import app.resources.StringProvider;
import app.jalvavik.AdvertInsertionJalvaVikFragment;
import app.jalvavik.PrimaryTargetInjector;
import solranor.successwithpayment.AdvertInsertionSuccessWithPaymentFragment;
import solranor.successwithpayment.SecondaryTargetInjector;
import obbera.AdvertInsertionObbeRaFragment;
import obbera.TertiaryTargetInjector;
import solranor.support.LimitErrorParser;
import support.LimitErrorParserModule;

import java.util.Map;

/**
 * Holds only a static builder method; the component itself is the nested SolraNorComponentImpl,
 * normally reached through ComponentBuilder.create.
 */
public final class DaggerSolraNorComponent {

    /**
     * Each call returns a new, stateless ComponentBuilder typed as the AdInsertionInjector.Factory
     * interface, so callers depend only on that factory contract.
     */
    public static AdInsertionInjector.Factory newBuilder() {
        return new ComponentBuilder();
    }

    /**
     * Holds no state, so one builder may create any number of components; each create call builds
     * a separate graph with its own cached instances.
     */
    public static final class ComponentBuilder implements AdInsertionInjector.Factory {

        /**
         * Returns a new instance of this component.
         */
        @Override
        public AdInsertionInjector create(AdInsertionDependencies dependencies) {
            // Throws NullPointerException when no dependencies are supplied, before any provider
            // is wired, instead of failing later at the first get() on an adapter.
            Preconditions.checkNotNull(dependencies);
            // A new AdInsertionApiModule is made per component, and the SingleCheck and
            // DoubleCheck caches live in that component's fields, so two components built here do
            // not share cached instances.
            return new SolraNorComponentImpl(
                    new AdInsertionApiModule(),
                    dependencies);
        }
    }

    /**
     * Each field holds one Provider per binding, filled once by the constructor; the inject
     * methods then read these providers or the raw dependencies to populate UI targets.
     */
    public static final class SolraNorComponentImpl extends AdInsertionInjector {

        /**
         * Passed to the API helper methods during initialization and asked for the
         * ViewModelProvider.Factory on every viewModelFactory() call.
         */
        public final AdInsertionApiModule module;

        /**
         * The adapter providers and the inject methods call this object's getters each time a
         * value is needed, with no caching in this class.
         */
        public final AdInsertionDependencies dependencies;

        public final SolraNorComponentImpl self = this;

        /**
         * Adapter over getLocaleSource(); shared by the form mapper, image upload, both form
         * repositories, the region, apply and category interactors and AdvertInsertVM.
         */
        public Provider<LocaleSource> localeSourceProvider;

        public Provider<ApplicationProvider> applicationProvider;

        public Provider<StringProvider> stringProvider;

        public Provider<AppPreferences> appPreferencesProvider;

        /**
         * Built by SettingsFactory from the locale, application, string and preference providers;
         * the form UI repository is its only consumer here.
         */
        public Provider<PelleMexItem.PelleMexItemMapper> formItemMapper;

        /**
         * Adapter over networkApi(); the image, RMS, advert insertion and similar-ads API bindings
         * are all built from this one provider.
         */
        public Provider<CallFactoryProvider> callFactoryProvider;

        /**
         * Built by a module helper over the call factory; like the RMS uploader below, it feeds
         * only ImageUploadInteractor.
         */
        public Provider<ImageUploaderApi> imageUploaderApi;

        public Provider<RMSUploaderApi> rmsUploaderApi;

        public Provider<ImageCompressor> imageCompressorProvider;

        /**
         * Combines both uploader APIs, preferences, locale, application and the image compressor;
         * no caching wrapper is applied, so each get() goes straight to the factory.
         */
        public Provider<ImageUploadInteractor> imageUploadInteractor;

        /**
         * Auth event source taken by both the form UI repository and AdvertInsertVM.
         */
        public Provider<AuthEvents> authEventsProvider;

        /**
         * Wrapped in SingleCheck, so after the first get() the same form UI repository is returned
         * for this component; SingleCheck does not lock, so concurrent first calls may run the
         * factory more than once.
         */
        public Provider<AdvertInsertionFormUiRepository> formUiRepository;

        /**
         * Advert insertion API shared by the form repository and the apply interactor.
         */
        public Provider<AdvertInsertionApi> advertInsertionApi;

        /**
         * Filled from getSessionConfig() rather than from a getter named after AccountInfo; used
         * by the form repository, suggestions and categories.
         */
        public Provider<AccountInfo> accountInfoProvider;

        public Provider<DeliveryAIIntegrations> deliveryAiProvider;

        public Provider<DispatcherProvider> dispatchersProvider;

        /**
         * Needs only the dispatcher provider, so it has to be assigned after dispatchersProvider,
         * which the order in initialize keeps.
         */
        public Provider<DefaultValuesRepository> defaultValuesRepository;

        public Provider<CatalogRepository> catalogRepositoryProvider;

        /**
         * Booking repository adapter taken by both the form repository and AdvertInsertVM.
         */
        public Provider<BookingRepository> bookingRepositoryProvider;

        public Provider<MyCardsApi> myCardsApi;

        /**
         * Built from dispatchers and myCardsApi; shared by the form repository and AdvertInsertVM.
         */
        public Provider<MyCardsRepository> myCardsRepository;

        public Provider<SharedPreferencesProvider> sharedPreferencesProvider;

        /**
         * Draft storage from AdvertDraftStorageModule over shared preferences, with no caching
         * wrapper; handed to the form repository, the apply interactor and AdvertInsertVM.
         */
        public Provider<AdvertDraftStorage> advertDraftStorage;

        public Provider<LimitsIntegrations> limitsIntegrationsProvider;

        /**
         * Depends on limits integrations and dispatchers; used by the form repository and
         * AdvertInsertVM.
         */
        public Provider<LimitsInteractor> limitsInteractorProvider;

        /**
         * Central repository with twelve inputs, all from the first pass; the regions, categories
         * and spam-validation bindings and AdvertInsertVM all read through it.
         */
        public Provider<AdvertInsertionFormRepository> advertInsertionFormRepository;

        /**
         * Regions interactor that reads through the form repository; AdvertInsertVM is its
         * consumer.
         */
        public Provider<GetRegionsInteractor> getRegionsInteractor;

        public Provider<SyveTraRepository> syveTraRepositoryProvider;

        /**
         * Adapter over rudderAnonymousIdProvider(); only ApplyAdvertInteractor receives it.
         */
        public Provider<HeadersInterceptor.AnonymousIdProvider> interceptorProvider;

        public Provider<ApplyAdvertInteractor> applyAdvertInteractor;

        /**
         * Filled from getSettings(); it is the first of the four analytics inputs to the
         * AnalyticsReporter binding.
         */
        public Provider<EventTracker> eventTrackerProvider;

        public Provider<MindboxTracker> mindboxProvider;

        /**
         * Logger adapter passed both to the reporter binding and directly to AdvertInsertVM.
         */
        public Provider<AnalyticsLogger> analyticsLoggerProvider;

        /**
         * Tracker adapter over getTracker(); besides the reporter and AdvertInsertVM, it is the
         * sole input of the four small view-model providers.
         */
        public Provider<AnalyticsTracker> analyticsTrackerProvider;

        /**
         * AnalyticsReporter provider built from the four analytics adapters; AdvertInsertVM
         * receives this provider, while AdvertInsertionFragment gets a separately built reporter
         * from provideUseCases().
         */
        public Provider<AnalyticsReporter> advertInsertUseCases;

        public Provider<LimitsFormTracker> limitsFormTrackerProvider;

        public Provider<SuggestionsIncubatorApi> suggestionsIncubatorApiProvider;

        public Provider<SuggestionsInteractor> suggestionsInteractor;

        public Provider<LoginHandler> loginHandlerProvider;

        /**
         * SingleCheck-cached parser from a module method that takes no inputs, so one instance per
         * component is kept after the first get().
         */
        public Provider<LimitErrorParser> limitErrorParser;

        public Provider<SimilarAdsApi> similarAdsApi;

        /**
         * Similar-ads count use case built from the similar-ads API and dispatchers; only
         * AdvertInsertVM takes it.
         */
        public Provider<GetSimilarAdsCountUseCase> getSimilarAdsCountUseCase;

        /**
         * FormHintState binding, stored under a field named formUiDataSource; AdvertInsertVM is
         * its only consumer here.
         */
        public Provider<FormHintState> formUiDataSource;

        /**
         * Spam validation reads through the form repository; AdvertInsertVM consumes it.
         */
        public Provider<SpamValidationUseCase> spamValidationUseCase;

        /**
         * Takes twenty-two providers as they stand when it is created, so each one must already be
         * assigned at that point.
         */
        public Provider<AdvertInsertVM> advertInsertVM;

        /**
         * Categories interactor over the form repository, locale, dispatchers and account info; it
         * feeds only CategoryVM.
         */
        public Provider<GetCategoriesInteractor> getCategoriesInteractor;

        public Provider<CategoryVM> categoryVM;

        /**
         * Holds the SelfEmployedInfoViewModel2 provider, keyed under that class in
         * viewModelProviders(); DraftVMModule builds it from the analytics tracker alone.
         */
        public Provider<SelfEmployedInfoViewModel2> draftVM;

        /**
         * Holds the SelfEmployedInfoViewModel provider, keyed under that class in the map;
         * NewParamsVMModule builds it from the tracker alone.
         */
        public Provider<SelfEmployedInfoViewModel> newParamsVM;

        /**
         * Holds the FillSelfEmployedInfoViewModel provider; FillInfoVMModule builds it from the
         * tracker alone.
         */
        public Provider<FillSelfEmployedInfoViewModel> fillInfoVM;

        /**
         * Holds the AdInsertionAnalytics provider, keyed under that class in the map; it is the
         * only binding assigned in initializeViewModels.
         */
        public Provider<AdInsertionAnalytics> selfEmployedVM;

        /**
         * Stores the module and dependencies before the initialization passes; the passes use the
         * parameters, while provideUseCases and the inject methods read these fields later.
         */
        public SolraNorComponentImpl(AdInsertionApiModule adInsertionApiModuleParam, AdInsertionDependencies dependenciesParam) {

            this.dependencies = dependenciesParam;
            this.module = adInsertionApiModuleParam;
            // Must run first, because it assigns the basic adapters and the locale, network, image
            // and storage providers that the next pass composes; reading a field before its
            // assignment would pass null along.
            initialize(adInsertionApiModuleParam, dependenciesParam);
            // Builds the repositories, interactors, analytics and most view-model providers from
            // the first pass's fields.
            initializeInteractors(adInsertionApiModuleParam, dependenciesParam);
            // Runs last because it reads analyticsTrackerProvider, which is assigned in
            // initializeInteractors.
            initializeViewModels(adInsertionApiModuleParam, dependenciesParam);
        }

        /**
         * Builds a new AnalyticsReporter on each call straight from the four dependency getters,
         * bypassing the advertInsertUseCases provider; a null from any getter throws
         * NullPointerException before construction.
         */
        public final AnalyticsReporter provideUseCases() {
            return new AnalyticsReporter(
                    Preconditions.checkNotNullFromComponent(this.dependencies.getSettings()),
                    Preconditions.checkNotNullFromComponent(this.dependencies.getMindboxAnalytics()),
                    Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsLogger()),
                    Preconditions.checkNotNullFromComponent(this.dependencies.getTracker())
            );
        }

        /**
         * Every nested provider class below has this shape: get() calls one dependencies getter on
         * each invocation, caches nothing, and throws NullPointerException if the getter returns
         * null.
         */
        public static final class LocaleSourceProvider implements Provider<LocaleSource> {

            public final AdInsertionDependencies dependencies;

            public LocaleSourceProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource());
            }
        }

        public static final class ApplicationProviderProvider implements Provider<ApplicationProvider> {

            public final AdInsertionDependencies dependencies;

            public ApplicationProviderProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApplicationProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getApplicationProvider());
            }
        }

        public static final class StringProviderProvider implements Provider<StringProvider> {

            public final AdInsertionDependencies dependencies;

            public StringProviderProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        public static final class AppPreferencesProvider implements Provider<AppPreferences> {

            public final AdInsertionDependencies dependencies;

            public AppPreferencesProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences());
            }
        }

        /**
         * Supplies the CallFactoryProvider from networkApi(); four API bindings in initialize
         * depend on it.
         */
        public static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {

            public final AdInsertionDependencies dependencies;

            public CallFactoryProviderProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CallFactoryProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.networkApi());
            }
        }

        public static final class ImageCompressorProvider implements Provider<ImageCompressor> {

            public final AdInsertionDependencies dependencies;

            public ImageCompressorProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ImageCompressor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getImageCompressor());
            }
        }

        public static final class AuthEventsProvider implements Provider<AuthEvents> {

            public final AdInsertionDependencies dependencies;

            public AuthEventsProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthEvents get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthEvents());
            }
        }

        /**
         * Reads getSessionConfig(); the same getter also feeds injectAccountInfo in
         * injectAdvertInsertionFragment.
         */
        public static final class AccountInfoProvider implements Provider<AccountInfo> {

            public final AdInsertionDependencies dependencies;

            public AccountInfoProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig());
            }
        }

        /**
         * Reads getAiIntegrations(); the form repository and the apply interactor consume it.
         */
        public static final class DeliveryAiProvider implements Provider<DeliveryAIIntegrations> {

            public final AdInsertionDependencies dependencies;

            public DeliveryAiProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryAIIntegrations get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAiIntegrations());
            }
        }

        /**
         * Reads getCoroutineDispatchers() and is passed to ten bindings across the first two
         * passes.
         */
        public static final class DispatcherProviderProvider implements Provider<DispatcherProvider> {

            public final AdInsertionDependencies dependencies;

            public DispatcherProviderProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        public static final class CatalogRepositoryProvider implements Provider<CatalogRepository> {

            public final AdInsertionDependencies dependencies;

            public CatalogRepositoryProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CatalogRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCatalogRepository());
            }
        }

        public static final class BookingRepositoryProvider implements Provider<BookingRepository> {

            public final AdInsertionDependencies dependencies;

            public BookingRepositoryProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BookingRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBookingRepository());
            }
        }

        public static final class MyCardsApiProvider implements Provider<MyCardsApi> {

            public final AdInsertionDependencies dependencies;

            public MyCardsApiProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MyCardsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMyCardsApi());
            }
        }

        public static final class SharedPreferencesProviderProvider implements Provider<SharedPreferencesProvider> {

            public final AdInsertionDependencies dependencies;

            public SharedPreferencesProviderProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SharedPreferencesProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferencesProvider());
            }
        }

        public static final class LimitsIntegrationsProvider implements Provider<LimitsIntegrations> {

            public final AdInsertionDependencies dependencies;

            public LimitsIntegrationsProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LimitsIntegrations get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLimitsIntegrations());
            }
        }

        public static final class SyveTraRepositoryProvider implements Provider<SyveTraRepository> {

            public final AdInsertionDependencies dependencies;

            public SyveTraRepositoryProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SyveTraRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSyveTraRepository());
            }
        }

        public static final class InterceptorProvider implements Provider<HeadersInterceptor.AnonymousIdProvider> {

            public final AdInsertionDependencies dependencies;

            public InterceptorProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public HeadersInterceptor.AnonymousIdProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.rudderAnonymousIdProvider());
            }
        }

        /**
         * Reads getSettings() yet is typed EventTracker; provideUseCases passes the same getter's
         * result as the reporter's first argument.
         */
        public static final class EventTrackerProvider implements Provider<EventTracker> {

            public final AdInsertionDependencies dependencies;

            public EventTrackerProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettings());
            }
        }

        public static final class MindboxProvider implements Provider<MindboxTracker> {

            public final AdInsertionDependencies dependencies;

            public MindboxProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MindboxTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMindboxAnalytics());
            }
        }

        public static final class AnalyticsLoggerProvider implements Provider<AnalyticsLogger> {

            public final AdInsertionDependencies dependencies;

            public AnalyticsLoggerProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsLogger());
            }
        }

        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {

            public final AdInsertionDependencies dependencies;

            public AnalyticsTrackerProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
            }
        }

        /**
         * Reads getLimitsFormTracker(); AdvertInsertVM is its only consumer.
         */
        public static final class LimitsFormTrackerProvider implements Provider<LimitsFormTracker> {

            public final AdInsertionDependencies dependencies;

            public LimitsFormTrackerProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LimitsFormTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLimitsFormTracker());
            }
        }

        /**
         * Reads getSuggestionsIncubatorApi(); only the suggestions interactor takes it.
         */
        public static final class SuggestionsIncubatorApiProvider implements Provider<SuggestionsIncubatorApi> {

            public final AdInsertionDependencies dependencies;

            public SuggestionsIncubatorApiProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SuggestionsIncubatorApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSuggestionsIncubatorApi());
            }
        }

        /**
         * Reads getAuthorizationApi(); AdvertInsertVM is the only consumer in this component.
         */
        public static final class LoginHandlerProvider implements Provider<LoginHandler> {

            public final AdInsertionDependencies dependencies;

            public LoginHandlerProvider(AdInsertionDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi());
            }
        }

        /**
         * First pass: each line relies only on fields assigned above it within this method, for
         * example the mapper on four adapters and the image interactor on both uploader APIs.
         */
        public final void initialize(final AdInsertionApiModule adInsertionApiModuleParam, final AdInsertionDependencies dependenciesParam) {

            this.localeSourceProvider = new LocaleSourceProvider(dependenciesParam);

            this.applicationProvider = new ApplicationProviderProvider(dependenciesParam);

            this.stringProvider = new StringProviderProvider(dependenciesParam);

            this.appPreferencesProvider = new AppPreferencesProvider(dependenciesParam);

            // The four adapters must exist first; moving this line above them would hand
            // SettingsFactory null providers.
            this.formItemMapper = SettingsFactory.create(localeSourceProvider, applicationProvider, stringProvider, appPreferencesProvider);

            this.callFactoryProvider = new CallFactoryProviderProvider(dependenciesParam);

            // Static module helpers take the module instance plus the call factory provider; the
            // image, RMS, advert and similar-ads APIs are all built this way.
            this.imageUploaderApi = ImageUploaderModule.provideImageUploaderApi(adInsertionApiModuleParam, callFactoryProvider);

            this.rmsUploaderApi = RmsUploaderModule.provideRmsUploaderApi(adInsertionApiModuleParam, callFactoryProvider);

            this.imageCompressorProvider = new ImageCompressorProvider(dependenciesParam);

            // Needs both uploader APIs and the compressor, which is why imageCompressorProvider is
            // assigned just before this line.
            this.imageUploadInteractor = ImageUploadInteractorFactory.create(imageUploaderApi, rmsUploaderApi, appPreferencesProvider, localeSourceProvider, applicationProvider, imageCompressorProvider);

            this.authEventsProvider = new AuthEventsProvider(dependenciesParam);

            // The form UI repository depends on the image upload interactor, so the upload
            // bindings are assembled first.
            this.formUiRepository = SingleCheck.provider(AdvertInsertionFormUiRepositoryFactory.create(formItemMapper, localeSourceProvider, stringProvider, imageUploadInteractor, authEventsProvider));

            this.advertInsertionApi = AdvertInsertionApiModule.provideAdvertInsertionApi(adInsertionApiModuleParam, callFactoryProvider);

            this.accountInfoProvider = new AccountInfoProvider(dependenciesParam);

            this.deliveryAiProvider = new DeliveryAiProvider(dependenciesParam);

            this.dispatchersProvider = new DispatcherProviderProvider(dependenciesParam);

            this.defaultValuesRepository = DefaultValuesRepositoryFactory.create(dispatchersProvider);

            this.catalogRepositoryProvider = new CatalogRepositoryProvider(dependenciesParam);

            this.bookingRepositoryProvider = new BookingRepositoryProvider(dependenciesParam);

            this.myCardsApi = new MyCardsApiProvider(dependenciesParam);

            this.myCardsRepository = MyCardsRepositoryFactory.create(dispatchersProvider, myCardsApi);

            this.sharedPreferencesProvider = new SharedPreferencesProviderProvider(dependenciesParam);

            // Storage comes from a module over SharedPreferencesProvider, not from a factory
            // class, and gets no caching wrapper.
            this.advertDraftStorage = AdvertDraftStorageModule.provideAdvertDraftStorage(sharedPreferencesProvider);

            this.limitsIntegrationsProvider = new LimitsIntegrationsProvider(dependenciesParam);

            this.limitsInteractorProvider = LimitsInteractorFactory.create(limitsIntegrationsProvider, dispatchersProvider);
        }

        /**
         * Second pass: everything here reads fields from initialize, and later lines read fields
         * set earlier in this pass, for example the form repository before regions, spam
         * validation and categories.
         */
        public final void initializeInteractors(final AdInsertionApiModule adInsertionApiModuleParam, final AdInsertionDependencies dependenciesParam) {

            // All twelve inputs were assigned in initialize; this is the first line that needs the
            // complete first pass.
            this.advertInsertionFormRepository = AdvertInsertionFormRepositoryFactory.create(advertInsertionApi, accountInfoProvider, deliveryAiProvider, defaultValuesRepository, catalogRepositoryProvider, dispatchersProvider, bookingRepositoryProvider, myCardsRepository, advertDraftStorage, limitsInteractorProvider, localeSourceProvider, appPreferencesProvider);

            this.getRegionsInteractor = GetRegionsInteractorFactory.create(advertInsertionFormRepository, localeSourceProvider, dispatchersProvider);

            this.syveTraRepositoryProvider = new SyveTraRepositoryProvider(dependenciesParam);

            this.interceptorProvider = new InterceptorProvider(dependenciesParam);

            // Takes the same advertInsertionApi provider as the form repository, plus the draft
            // storage and the anonymous id adapter assigned just above.
            this.applyAdvertInteractor = ApplyAdvertInteractorFactory.create(advertInsertionApi, localeSourceProvider, deliveryAiProvider, syveTraRepositoryProvider, dispatchersProvider, stringProvider, advertDraftStorage, interceptorProvider);

            this.eventTrackerProvider = new EventTrackerProvider(dependenciesParam);

            this.mindboxProvider = new MindboxProvider(dependenciesParam);

            this.analyticsLoggerProvider = new AnalyticsLoggerProvider(dependenciesParam);

            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependenciesParam);

            // The four analytics adapters must be set before this line; the argument order matches
            // provideUseCases: settings, then Mindbox, logger and tracker.
            this.advertInsertUseCases = AdvertInsertUseCasesModule.provideAnalyticsReporter(eventTrackerProvider, mindboxProvider, analyticsLoggerProvider, analyticsTrackerProvider);

            this.limitsFormTrackerProvider = new LimitsFormTrackerProvider(dependenciesParam);

            this.suggestionsIncubatorApiProvider = new SuggestionsIncubatorApiProvider(dependenciesParam);

            this.suggestionsInteractor = SuggestionsInteractorFactory.create(suggestionsIncubatorApiProvider, dispatchersProvider, accountInfoProvider);

            this.loginHandlerProvider = new LoginHandlerProvider(dependenciesParam);

            // Has no inputs, so its only ordering need is to come before advertInsertVM.
            this.limitErrorParser = SingleCheck.provider(LimitErrorParserModule.provideLimitErrorParser());

            this.similarAdsApi = SimilarAdsModule.provideSimilarAdsApi(adInsertionApiModuleParam, callFactoryProvider);

            this.getSimilarAdsCountUseCase = GetSimilarAdsCountUseCaseFactory.create(similarAdsApi, dispatchersProvider);

            // DoubleCheck memoizes with synchronized double-checked locking, so one FormHintState
            // exists per component even with concurrent first calls.
            this.formUiDataSource = DoubleCheck.provider(DefaultStateFactory.create());

            // Reads advertInsertionFormRepository, so it must follow the form repository
            // assignment.
            this.spamValidationUseCase = SpamValidationUseCaseFactory.create(advertInsertionFormRepository, dispatchersProvider);

            // Assigned after all twenty-two of its inputs, including the spam validation,
            // similar-ads and hint-state providers set just above.
            this.advertInsertVM = AdvertInsertVMModule.create(localeSourceProvider, formUiRepository, advertInsertionFormRepository, getRegionsInteractor, applyAdvertInteractor, limitsInteractorProvider, advertInsertUseCases, limitsFormTrackerProvider, suggestionsInteractor, loginHandlerProvider, limitErrorParser, getSimilarAdsCountUseCase, bookingRepositoryProvider, myCardsRepository, appPreferencesProvider, analyticsTrackerProvider, analyticsLoggerProvider, advertDraftStorage, formUiDataSource, spamValidationUseCase, authEventsProvider, stringProvider);

            this.getCategoriesInteractor = GetCategoriesInteractorFactory.create(advertInsertionFormRepository, localeSourceProvider, dispatchersProvider, accountInfoProvider);

            // The category view model needs only the categories interactor assigned just above.
            this.categoryVM = CategoryVMFactory.create(getCategoriesInteractor);

            // This binding and the two below each take only analyticsTrackerProvider.
            this.draftVM = DraftVMModule.create(analyticsTrackerProvider);

            this.newParamsVM = NewParamsVMModule.create(analyticsTrackerProvider);

            this.fillInfoVM = FillInfoVMModule.create(analyticsTrackerProvider);
        }

        /**
         * Third pass with a single binding; it reads analyticsTrackerProvider, so it must run
         * after initializeInteractors.
         */
        public final void initializeViewModels(final AdInsertionApiModule adInsertionApiModuleParam, final AdInsertionDependencies dependenciesParam) {

            this.selfEmployedVM = SelfEmployedVMModule.create(analyticsTrackerProvider);
        }

        /**
         * The interface overrides all delegate to same-named helpers that populate the target and
         * return it; the return value is dropped here.
         */
        @Override
        public void injectDraftBottomSheet(AdInsertionDraftBottomSheetDialog adInsertionDraftBottomSheetDialog) {
            injectAdInsertionDraftBottomSheetDialog(adInsertionDraftBottomSheetDialog);
        }

        @Override
        public void injectAddNewParams(AddNewParamsRequestFragment addNewParamsRequestFragment) {
            injectAddNewParamsRequestFragment(addNewParamsRequestFragment);
        }

        @Override
        public void injectAdvertInsertion(AdvertInsertionFragment advertInsertionFragment) {
            injectAdvertInsertionFragment(advertInsertionFragment);
        }

        @Override
        public void injectAccountInfoBottomSheet(FillAccountInfoBottomSheetDialog fillAccountInfoBottomSheetDialog) {
            injectFillAccountInfoBottomSheetDialog(fillAccountInfoBottomSheetDialog);
        }

        @Override
        public void injectSelfEmployedInfoBottomSheet(FillSelfEmployedInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog) {
            injectFillSelfEmployedInfoBottomSheetDialog(fillSelfEmployedInfoBottomSheetDialog);
        }

        @Override
        public void injectCategory(CategoryFragment categoryFragment) {
            injectCategoryFragment(categoryFragment);
        }

        @Override
        public void injectAdvertInsertionJalvaVik(AdvertInsertionJalvaVikFragment advertInsertionJalvaVikFragment) {
            injectAdvertInsertionJalvaVikFragment(advertInsertionJalvaVikFragment);
        }

        @Override
        public void injectAdvertInsertionSuccessWithPayment(AdvertInsertionSuccessWithPaymentFragment advertInsertionSuccessWithPaymentFragment) {
            injectAdvertInsertionSuccessWithPaymentFragment(advertInsertionSuccessWithPaymentFragment);
        }

        @Override
        public void injectAdvertInsertionObbeRa(AdvertInsertionObbeRaFragment advertInsertionObbeRaFragment) {
            injectAdvertInsertionObbeRaFragment(advertInsertionObbeRaFragment);
        }

        /**
         * The dialog gets only a view-model factory, built anew by viewModelFactory() for this
         * call.
         */
        public final AdInsertionDraftBottomSheetDialog injectAdInsertionDraftBottomSheetDialog(AdInsertionDraftBottomSheetDialog adInsertionDraftBottomSheetDialog) {
            DraftBottomSheetInjector.injectViewModelFactory(adInsertionDraftBottomSheetDialog, viewModelFactory());
            return adInsertionDraftBottomSheetDialog;
        }

        public final AddNewParamsRequestFragment injectAddNewParamsRequestFragment(AddNewParamsRequestFragment addNewParamsRequestFragment) {
            AddNewParamsInjector.injectViewModelFactory(addNewParamsRequestFragment, viewModelFactory());
            return addNewParamsRequestFragment;
        }

        /**
         * Populates nine members. Seven come straight from dependency getters, each null-checked;
         * the view-model factory is built per call, and the analytics reporter is a new instance
         * from provideUseCases().
         */
        public final AdvertInsertionFragment injectAdvertInsertionFragment(AdvertInsertionFragment advertInsertionFragment) {
            AdvertInsertionFragmentInjector.injectViewModelFactory(advertInsertionFragment, viewModelFactory());
            // getDependencies() serves as the feature provider here and as the mediator or
            // dependencies object in the other inject helpers.
            AdvertInsertionFragmentInjector.injectFeatureProvider(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            AdvertInsertionFragmentInjector.injectLocaleSource(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource()));
            AdvertInsertionFragmentInjector.injectAnalyticsReporter(advertInsertionFragment, provideUseCases());
            AdvertInsertionFragmentInjector.injectAnalyticsTracker(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getTracker()));
            AdvertInsertionFragmentInjector.injectAppPreferences(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences()));
            AdvertInsertionFragmentInjector.injectAccountInfo(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig()));
            AdvertInsertionFragmentInjector.injectStringProvider(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getStringProvider()));
            // The verify handler is read from getNetworkRepository().
            AdvertInsertionFragmentInjector.injectVerifyHandler(advertInsertionFragment, Preconditions.checkNotNullFromComponent(dependencies.getNetworkRepository()));
            return advertInsertionFragment;
        }

        /**
         * No view-model factory: this fragment receives only the object returned by
         * getDependencies().
         */
        public final AdvertInsertionJalvaVikFragment injectAdvertInsertionJalvaVikFragment(AdvertInsertionJalvaVikFragment instance) {
            PrimaryTargetInjector.injectDependencies(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return instance;
        }

        /**
         * Receives the dependencies object and the tracker; a null from either getter throws
         * before the fragment is returned.
         */
        public final AdvertInsertionSuccessWithPaymentFragment injectAdvertInsertionSuccessWithPaymentFragment(AdvertInsertionSuccessWithPaymentFragment instance) {
            SecondaryTargetInjector.injectDependencies(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            SecondaryTargetInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getTracker()));
            return instance;
        }

        /**
         * Same two injections as the success-with-payment fragment, made through
         * TertiaryTargetInjector.
         */
        public final AdvertInsertionObbeRaFragment injectAdvertInsertionObbeRaFragment(AdvertInsertionObbeRaFragment instance) {
            TertiaryTargetInjector.injectDependencies(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            TertiaryTargetInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getTracker()));
            return instance;
        }

        /**
         * The category screen gets only the view-model factory built from the six-entry provider
         * map.
         */
        public final CategoryFragment injectCategoryFragment(CategoryFragment categoryFragment) {
            CategoryFragmentInjector.injectViewModelFactory(categoryFragment, viewModelFactory());
            return categoryFragment;
        }

        /**
         * The account-info dialog gets the view-model factory plus getDependencies() as its
         * mediator.
         */
        public final FillAccountInfoBottomSheetDialog injectFillAccountInfoBottomSheetDialog(FillAccountInfoBottomSheetDialog fillAccountInfoBottomSheetDialog) {
            FillAccountInfoInjector.injectViewModelFactory(fillAccountInfoBottomSheetDialog, viewModelFactory());
            FillAccountInfoInjector.injectMediator(fillAccountInfoBottomSheetDialog, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return fillAccountInfoBottomSheetDialog;
        }

        /**
         * Same pair as the account-info dialog: the per-call view-model factory and
         * getDependencies() as mediator.
         */
        public final FillSelfEmployedInfoBottomSheetDialog injectFillSelfEmployedInfoBottomSheetDialog(FillSelfEmployedInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog) {
            FillSelfEmployedInjector.injectViewModelFactory(fillSelfEmployedInfoBottomSheetDialog, viewModelFactory());
            FillSelfEmployedInjector.injectMediator(fillSelfEmployedInfoBottomSheetDialog, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return fillSelfEmployedInfoBottomSheetDialog;
        }

        /**
         * Builds a new map on each call with the six view-model providers keyed by their classes;
         * the size hint of 6 matches the number of put calls.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // The raw javax.inject.Provider casts let typed providers such as the CategoryVM
            // provider be stored as Provider<ViewModel>, since Java generics are invariant and a
            // direct assignment would not compile.
            return MapBuilder
                    .<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6)
                    .put(AdvertInsertVM.class, (javax.inject.Provider) advertInsertVM)
                    .put(CategoryVM.class, (javax.inject.Provider) categoryVM)
                    .put(SelfEmployedInfoViewModel2.class, (javax.inject.Provider) draftVM)
                    .put(SelfEmployedInfoViewModel.class, (javax.inject.Provider) newParamsVM)
                    .put(FillSelfEmployedInfoViewModel.class, (javax.inject.Provider) fillInfoVM)
                    .put(AdInsertionAnalytics.class, (javax.inject.Provider) selfEmployedVM)
                    .build();
        }

        /**
         * Called once per injection, so each target gets whatever the module returns for a newly
         * built provider map; checkNotNullFromProvides throws NullPointerException if the module
         * returns null.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelProviders()));
        }
    }
}
