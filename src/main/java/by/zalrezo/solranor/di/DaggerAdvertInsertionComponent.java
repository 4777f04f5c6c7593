package by.zalrezo.solranor.di;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.solranor.ImageUploadInteractor;
import by.zalrezo.solranor.ImageUploadInteractor_Factory;
import by.zalrezo.solranor.analytics.AdvertInsertionTracker;
import by.zalrezo.solranor.analytics.AdvertInsertionTracker_Factory;
import by.zalrezo.solranor.backend.AdvertInsertionApi;
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository_Factory;
import by.zalrezo.solranor.backend.BlocketImageUploaderApi;
import by.zalrezo.solranor.backend.DefaultValuesRepository;
import by.zalrezo.solranor.backend.ImageUploaderApi;
import by.zalrezo.solranor.backend.SuggestionsApi;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor_Factory;
import by.zalrezo.solranor.interactor.GetCategoriesInteractor;
import by.zalrezo.solranor.interactor.GetCategoriesInteractor_Factory;
import by.zalrezo.solranor.interactor.GetRegionsInteractor;
import by.zalrezo.solranor.interactor.GetRegionsInteractor_Factory;
import by.zalrezo.solranor.interactor.LimitsInteractor;
import by.zalrezo.solranor.interactor.LimitsInteractor_Factory;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVM;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVM_Factory;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment_MembersInjector;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository_Factory;
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem_Converter_Factory;
import by.zalrezo.solranor.ui.category.CategoryFragment;
import by.zalrezo.solranor.ui.category.CategoryFragment_MembersInjector;
import by.zalrezo.solranor.ui.category.CategoryVM;
import by.zalrezo.solranor.ui.category.CategoryVM_Factory;
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalytics;
import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.delivery.integrations.DeliveryAIIntegrations;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.utils.ImageCompressor;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;
import by.zalrezo.vas.limits.analytics.LimitsTracker;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

@SuppressWarnings("unchecked")
public final class DaggerAdvertInsertionComponent extends AdvertInsertionComponent {
    private AdvertInsertionDependencies advertInsertionDependencies;
    private Provider<DefaultValuesRepository> provideDefaultValuesRepositoryProvider;
    private Provider<LimitsInteractor> limitsInteractorProvider;
    private Provider<GetRegionsInteractor> getRegionsInteractorProvider;
    private AdvertInsertVM_Factory advertInsertVMProvider;
    private Provider<SchedulersProvider> provideSchedulersProvider;
    private Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepositoryProvider;
    private Provider<Application> provideAppProvider;
    private Provider<ZalrezoRemoteConfig> provideZalrezoRemoteConfigProvider;
    private Provider<SuggestionsInteractor> providesSuggestionsInteractorProvider;
    private Provider<GetCategoriesInteractor> getCategoriesInteractorProvider;
    private Provider<DeliveryAIIntegrations> provideDeliveryAIIntegrationsProvider;
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
    private CategoryVM_Factory categoryVMProvider;
    private Provider<LimitsTracker> providesLimtisTrackerProvider;
    private Provider<PulseAnalytics> providePulseAnalyticsProvider;
    private Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider;
    private Provider<AppsFlyerAnalytics> providerAppsflyerProvider;
    private DependencyLocale localeProvider;
    private DependencyApp appProvider;
    private Provider<ApplyAdvertInteractor> applyAdvertInteractorProvider;
    private DependencyNetworkApi networkApiProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<ImageCompressor> provideImageCompressorProvider;
    private Provider<ImageUploadInteractor> imageUploadInteractorProvider;
    private Provider<AppPreferences> provideAppPreferencesProvider;
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<AccountInteractor> provideAccountInteractorProvider;
    private Provider<LimitsIntegrations> provideLimitsIntegrationProvider;
    private DependencyPhoneVerificationHelper phoneVerificationHelperProvider;
    private Provider<DeliveryApi> provideDeliveryApiProvider;
    private Provider<PelleMexItem.Converter> converterProvider;
    private DependencyAccountInfoProvider accountInfoProvider;
    private Provider<AdvertInsertionTracker> advertInsertionTrackerProvider;
    private DependencyAuthorizationApi authorizationApiProvider;
    private Provider<ImageUploaderApi> provideUploaderApiProvider;
    private Provider<BlocketImageUploaderApi> provideBlocketUploaderApiProvider;
    private Provider<SuggestionsApi> provideSuggestionsApiProvider;
    private Provider<AdvertInsertionApi> provideAdvertInsertionApiProvider;
    private DaggerAdvertInsertionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order: every provider passed to a factory must already be
     * non-null here, because factories capture the reference at creation time. Moving a line above
     * the provider it consumes leaves a null inside that factory and fails only on first get().
     */
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first result, so each wrapped binding yields one instance per
        // component, and creation is synchronized so concurrent first calls still see the same
        // object.
        this.provideSchedulersProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideSchedulersFactory.create(builder.advertInsertionModule));
        // The Dependency* wrappers are not cached; each get() calls back into
        // AdvertInsertionDependencies, so a value that changes there is seen by every later
        // resolution.
        this.localeProvider = new DependencyLocale(builder.advertInsertionDependencies);
        this.provideZalrezoRemoteConfigProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideZalrezoRemoteConfigFactory.create(builder.advertInsertionModule));
        this.converterProvider = DoubleCheck.provider(PelleMexItem_Converter_Factory.create(localeProvider, provideZalrezoRemoteConfigProvider));
        this.appProvider = new DependencyApp(builder.advertInsertionDependencies);
        this.provideResourcesProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideResourcesFactory.create(builder.advertInsertionModule, appProvider));
        this.networkApiProvider = new DependencyNetworkApi(builder.advertInsertionDependencies);
        this.provideUploaderApiProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideUploaderApiFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.provideBlocketUploaderApiProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideBlocketUploaderApiFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.provideAppPreferencesProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideAppPreferencesFactory.create(builder.advertInsertionModule, appProvider));
        this.provideAppProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideAppFactory.create(builder.advertInsertionModule, appProvider));
        this.provideImageCompressorProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideImageCompressorFactory.create(builder.advertInsertionModule));
        // Both uploader APIs are injected into the same interactor; the compressor and preferences
        // are cached singletons shared with nothing else here.
        this.imageUploadInteractorProvider = DoubleCheck.provider(ImageUploadInteractor_Factory.create(provideUploaderApiProvider, provideBlocketUploaderApiProvider, provideAppPreferencesProvider, localeProvider, provideAppProvider, provideImageCompressorProvider));
        this.advertInsertionFormUiRepositoryProvider = DoubleCheck.provider(AdvertInsertionFormUiRepository_Factory.create(converterProvider, localeProvider, provideResourcesProvider, provideSchedulersProvider, imageUploadInteractorProvider));
        this.provideAdvertInsertionApiProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideAdvertInsertionApiFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
        this.phoneVerificationHelperProvider = new DependencyPhoneVerificationHelper(builder.advertInsertionDependencies);
        this.provideDeliveryApiProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideDeliveryApiFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.provideDeliveryAIIntegrationsProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideDeliveryAIIntegrationsFactory.create(builder.advertInsertionModule, provideDeliveryApiProvider));
        this.provideDefaultValuesRepositoryProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory.create(builder.advertInsertionModule));
        // The form repository is shared by GetRegionsInteractor, GetCategoriesInteractor and
        // AdvertInsertVM, so all three see one cached repository state.
        this.advertInsertionFormRepositoryProvider = DoubleCheck.provider(AdvertInsertionFormRepository_Factory.create(provideAdvertInsertionApiProvider, provideAccountInteractorProvider, phoneVerificationHelperProvider, provideDeliveryAIIntegrationsProvider, provideDefaultValuesRepositoryProvider));
        this.getRegionsInteractorProvider = DoubleCheck.provider(GetRegionsInteractor_Factory.create(advertInsertionFormRepositoryProvider, localeProvider));
        this.applyAdvertInteractorProvider = DoubleCheck.provider(ApplyAdvertInteractor_Factory.create(provideAdvertInsertionApiProvider, localeProvider, provideDeliveryAIIntegrationsProvider));
        this.provideLimitsIntegrationProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideLimitsIntegrationFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.limitsInteractorProvider = DoubleCheck.provider(LimitsInteractor_Factory.create(provideLimitsIntegrationProvider));
        this.providerAppsflyerProvider = DoubleCheck.provider(AdvertInsertionModule_ProviderAppsflyerFactory.create(builder.advertInsertionModule));
        this.providePulseAnalyticsProvider = DoubleCheck.provider(AdvertInsertionModule_ProvidePulseAnalyticsFactory.create(builder.advertInsertionModule));
        this.advertInsertionTrackerProvider = DoubleCheck.provider(AdvertInsertionTracker_Factory.create(providerAppsflyerProvider, providePulseAnalyticsProvider));
        this.providesLimtisTrackerProvider = DoubleCheck.provider(AdvertInsertionModule_ProvidesLimtisTrackerFactory.create(builder.advertInsertionModule));
        this.accountInfoProvider = new DependencyAccountInfoProvider(builder.advertInsertionDependencies);
        this.provideSuggestionsApiProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideSuggestionsApiFactory.create(builder.advertInsertionModule, networkApiProvider));
        this.providesSuggestionsInteractorProvider = DoubleCheck.provider(AdvertInsertionModule_ProvidesSuggestionsInteractorFactory.create(builder.advertInsertionModule, provideSuggestionsApiProvider));
        this.authorizationApiProvider = new DependencyAuthorizationApi(builder.advertInsertionDependencies);
        // AdvertInsertVM_Factory is kept unscoped on purpose, so every get() constructs a new view
        // model while all its collaborators come from the cached DoubleCheck providers above.
        this.advertInsertVMProvider = AdvertInsertVM_Factory.create(provideSchedulersProvider, localeProvider, advertInsertionFormUiRepositoryProvider, advertInsertionFormRepositoryProvider, getRegionsInteractorProvider, applyAdvertInteractorProvider, limitsInteractorProvider, advertInsertionTrackerProvider, providesLimtisTrackerProvider, accountInfoProvider, providesSuggestionsInteractorProvider, authorizationApiProvider);
        this.getCategoriesInteractorProvider = DoubleCheck.provider(GetCategoriesInteractor_Factory.create(advertInsertionFormRepositoryProvider, localeProvider));
        // Like AdvertInsertVM, CategoryVM is created anew on each request, and it shares the same
        // GetCategoriesInteractor and schedulers instance with every other consumer in this
        // component.
        this.categoryVMProvider = CategoryVM_Factory.create(getCategoriesInteractorProvider, provideSchedulersProvider);
        // Both view models are bound without DoubleCheck, so each lookup through this map builds a
        // fresh instance; the ViewModelProvider.Factory built from it decides reuse, not this
        // component. The capacity of 2 matches the two put calls and must grow if another view
        // model is added.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(AdvertInsertVM.class, (Provider) advertInsertVMProvider).put(CategoryVM.class, (Provider) categoryVMProvider).build();
        this.provideViewModelFactoryProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideViewModelFactoryFactory.create(builder.advertInsertionModule, mapOfClassOfAndProviderOfViewModelProvider));
        // Stored last and read only by member injection, which needs the raw mediator() and
        // locale() calls that have no provider field.
        this.advertInsertionDependencies = builder.advertInsertionDependencies;
    }

    @Override
    public void inject(AdvertInsertionFragment target) {
        injectAdvertInsertionFragment(target);
    }

    /**
     * The activity declares no injected members, so this call leaves it untouched.
     */
    @Override
    public void inject(AdvertInsertionActivity target) {
        // nothing, really
    }

    @Override
    public void inject(CategoryFragment target) {
        injectCategoryFragment(target);
    }

    /**
     * Field order matches the member injector calls; the view model factory is fetched first and
     * each injection reuses the single cached instance.
     */
    private AdvertInsertionFragment injectAdvertInsertionFragment(AdvertInsertionFragment instance) {
        AdvertInsertionFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
        // A null from the dependency interface fails here with a NullPointerException carrying
        // this message instead of leaving the fragment with a null field.
        AdvertInsertionFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(advertInsertionDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        // The locale is read straight from the dependencies on every injection rather than through
        // localeProvider, with the same non-null rule.
        AdvertInsertionFragment_MembersInjector.injectAppLocale(instance, Preconditions.checkNotNull(advertInsertionDependencies.locale(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragment_MembersInjector.injectTracker(instance, advertInsertionTrackerProvider.get());
        return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        CategoryFragment_MembersInjector.injectViewModelsProvider(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private AdvertInsertionModule advertInsertionModule;

        private AccountModule accountModule;

        private AdvertInsertionDependencies advertInsertionDependencies;

        private Builder() {
        }

        /**
         * Both modules have no-argument defaults and are created when left unset, but the
         * dependencies have no default, so building without them throws IllegalStateException
         * before any provider is wired.
         */
        public AdvertInsertionComponent build() {
            if (advertInsertionModule == null) {
                this.advertInsertionModule = new AdvertInsertionModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (advertInsertionDependencies == null) {
                // getCanonicalName gives the fully qualified interface name, so the message names
                // the exact missing setter type.
                throw new IllegalStateException(AdvertInsertionDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerAdvertInsertionComponent(this);
        }

        public Builder advertInsertionModule(AdvertInsertionModule advertInsertionModule) {
            // Passing null to a setter throws at once rather than falling back to the default
            // module in build().
            this.advertInsertionModule = Preconditions.checkNotNull(advertInsertionModule);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder advertInsertionDependencies(AdvertInsertionDependencies advertInsertionDependencies) {
            // Rejects null early; build() alone would report it only later as "must be set".
            this.advertInsertionDependencies = Preconditions.checkNotNull(advertInsertionDependencies);
            return this;
        }
    }

    /**
     * Adapts AdvertInsertionDependencies.locale() to a Provider so generated factories can depend
     * on it like any other binding.
     */
    private static class DependencyLocale implements Provider<AppLocale> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyLocale(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public AppLocale get() {
            // A null locale throws with the message naming a non-@Nullable component method,
            // matching how every wrapper below treats null.
            return Preconditions.checkNotNull(advertInsertionDependencies.locale(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes app() as a Provider; Resources, AppPreferences and Application are all derived from
     * it through the module.
     */
    private static class DependencyApp implements Provider<AppProvider> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyApp(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public AppProvider get() {
            return Preconditions.checkNotNull(advertInsertionDependencies.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Every backend API and the account interactor are built from this single NetworkApi source,
     * each cached once on first use.
     */
    private static class DependencyNetworkApi implements Provider<NetworkApi> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyNetworkApi(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public NetworkApi get() {
            return Preconditions.checkNotNull(advertInsertionDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds phoneVerificationHelper() into AdvertInsertionFormRepository, which is the only
     * binding in this component that consumes it.
     */
    private static class DependencyPhoneVerificationHelper implements Provider<VerificationHelper> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyPhoneVerificationHelper(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public VerificationHelper get() {
            return Preconditions.checkNotNull(advertInsertionDependencies.phoneVerificationHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only AdvertInsertVM takes this binding, and since the wrapper is uncached each new view
     * model asks the dependencies again.
     */
    private static class DependencyAccountInfoProvider implements Provider<AccountInfoProvider> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyAccountInfoProvider(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public AccountInfoProvider get() {
            return Preconditions.checkNotNull(advertInsertionDependencies.accountInfoProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by AdvertInsertVM, re-read from the dependencies on each view model creation.
     */
    private static class DependencyAuthorizationApi implements Provider<AuthorizationApi> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyAuthorizationApi(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public AuthorizationApi get() {
            return Preconditions.checkNotNull(advertInsertionDependencies.authorizationApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
