/*
 * Builds the limits feature's object graph from six modules and one required dependencies object,
 * then sets up activities and fragments through the inject methods. The builder fills any module
 * left unset with a default instance and refuses to build without the dependencies object.
 * `initialize` then creates a chain of providers, passing each one the providers it needs, so the
 * order of assignments follows the dependency order. Most providers are wrapped in DoubleCheck and
 * give one cached instance for the life of the component. Three view-model factories are not
 * cached. The five view-model providers sit in a class-keyed map behind one shared
 * ViewModelProvider.Factory.
 */
package by.zalrezo.feature.vas.limits.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.category.backend.CategoryApi;
import by.zalrezo.category.interactor.CategoriesInteractor;
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker;
import by.zalrezo.feature.vas.limits.backend.LimitsApi;
import by.zalrezo.feature.vas.limits.backend.LimitsPaymentApi;
import by.zalrezo.feature.vas.limits.interactor.LimitsPaymentInteractor;
import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor;
import by.zalrezo.feature.vas.limits.ui.LimitsActivity;
import by.zalrezo.feature.vas.limits.ui.LimitsActivity_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserActivity;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserActivity_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserFragment;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserFragment_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserVM;
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesActivity;
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerFragment;
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerFragment_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerVM;
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentFragment;
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentFragment_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseFragment;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseFragment_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseVM;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor.PackagePurchaseInteractor;
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentActivity;
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentFragment;
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentFragment_MembersInjector;
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentVM;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerLimitsComponent extends LimitsComponent {
    /**
     * Adapter that reads networkApi from the dependencies object each time get is called. It is
     * shared by every API and interactor provider that needs network access.
     */
    private LimitsFeatureDependenciesNetworkApiProvider networkApiProvider;

    /**
     * Kept so member injection can read the mediator and locale straight from the dependencies
     * object instead of through the provider adapters.
     */
    private LimitsFeatureDependencies limitsFeatureDependencies;

    private Provider<LimitsPaymentApi> providesLimitsPaymentApiProvider;

    private Provider<SchedulersProvider> provideSchedulersProvider;

    private Provider<ZalrezoRemoteConfig> provideZalrezoRemoteConfigProvider;

    private LimitsFeatureDependenciesLocaleProvider localeProvider;

    private Provider<AccountInteractor> provideAccountInteractorProvider;

    /**
     * Wrapped in DoubleCheck in `initialize`, so every request for LimitsPaymentVM returns the
     * same instance for as long as this component lives.
     */
    private Provider<LimitsPaymentVM> providesLimitsPaymentVMProvider;

    private LimitsFeatureDependenciesMediatorProvider mediatorProvider;

    private Provider<VasLimitsTracker> providesLimitsTrackerProvider;

    private Provider<UserPackagesContainerVM> providesUserPackagesContainerVMProvider;

    private Provider<LimitsApi> providesLimitsApiProvider;

    private Provider<CategoryApi> providesCategoryApiProvider;

    private Provider<CategoriesInteractor> providesCategoriesInteractorProvider;

    private LimitsFeatureDependenciesAppProvider appProvider;

    private Provider<LimitPackage.Converter> providesLimitPackageConverterProvider;

    private Provider<UserPackagesInteractor> providesUserPackgesInteractorProvider;

    /**
     * Stored as the concrete factory and not wrapped in DoubleCheck, so each get runs the module's
     * provides method again. The component itself keeps no copy.
     */
    private LimitsPackagesModule_ProvidesUserPackagesContentVMFactory providesUserPackagesContentVMProvider;

    private LimitsCategoriesModule_ProvidesCategoryChooserVMFactory providesCategoryChooserVMProvider;

    private Provider<PackagePurchaseInteractor> providesPackagePurchaseInteractorProvider;

    private LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory providesPackagePurchaseVMProvider;

    /**
     * Maps each view-model class to the provider that builds it. The factory below looks up the
     * requested class in this map.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * One cached factory, handed to every screen that takes a viewModelFactory.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    private Provider<LimitsIntegrations> providesLimitsIntegrationsProvider;

    private Provider<LimitsPaymentInteractor> providesLimitsPaymentInteractorProvider;

    /**
     * Private. The only caller is Builder.build, after it has defaulted the modules and checked
     * the dependencies object.
     */
    private DaggerLimitsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider fields assigned above it. For example,
     * the payment interactor provider reads providesLimitsPaymentApiProvider, so it must come
     * after that field is set. Moving a line above the one that sets a field it reads would pass
     * null into the factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final Builder builder) {
        // The adapters only call the dependencies object when get runs, so no dependency is
        // touched while the graph is being built. A null from networkApi() shows up as a
        // NullPointerException on the first get.
        this.networkApiProvider = new LimitsFeatureDependenciesNetworkApiProvider(builder.limitsFeatureDependencies);
        // Needs only the network adapter. Its only user in this component is LimitsActivity
        // injection.
        this.providesLimitsIntegrationsProvider = DoubleCheck.provider(LimitsFeatureModule_ProvidesLimitsIntegrationsFactory.create(builder.limitsFeatureModule, networkApiProvider));
        this.limitsFeatureDependencies = builder.limitsFeatureDependencies;
        this.providesLimitsPaymentApiProvider = DoubleCheck.provider(LimitsPaymentModule_ProvidesLimitsPaymentApiFactory.create(builder.limitsPaymentModule, networkApiProvider));
        // Chains off the payment API provider set just above, so both the API and the interactor
        // are built once and shared.
        this.providesLimitsPaymentInteractorProvider = DoubleCheck.provider(LimitsPaymentModule_ProvidesLimitsPaymentInteractorFactory.create(builder.limitsPaymentModule, providesLimitsPaymentApiProvider));
        this.provideSchedulersProvider = DoubleCheck.provider(LimitsFeatureModule_ProvideSchedulersFactory.create(builder.limitsFeatureModule));
        this.provideZalrezoRemoteConfigProvider = DoubleCheck.provider(LimitsFeatureModule_ProvideZalrezoRemoteConfigFactory.create(builder.limitsFeatureModule));
        this.localeProvider = new LimitsFeatureDependenciesLocaleProvider(builder.limitsFeatureDependencies);
        this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
        // The payment view model needs five providers: payment interactor, schedulers, remote
        // config, locale and account interactor. Each of them must already be assigned above this
        // line.
        this.providesLimitsPaymentVMProvider = DoubleCheck.provider(LimitsPaymentModule_ProvidesLimitsPaymentVMFactory.create(builder.limitsPaymentModule, providesLimitsPaymentInteractorProvider, provideSchedulersProvider, provideZalrezoRemoteConfigProvider, localeProvider, provideAccountInteractorProvider));
        this.mediatorProvider = new LimitsFeatureDependenciesMediatorProvider(builder.limitsFeatureDependencies);
        // The single tracker instance is shared by the container view model and the purchase view
        // model.
        this.providesLimitsTrackerProvider = DoubleCheck.<VasLimitsTracker>provider(LimitsFeatureModule_ProvidesLimitsTrackerFactory.create(builder.limitsFeatureModule));
        this.providesUserPackagesContainerVMProvider = DoubleCheck.provider(LimitsPackagesModule_ProvidesUserPackagesContainerVMFactory.create(builder.limitsPackagesModule, mediatorProvider, providesLimitsTrackerProvider));
        this.providesLimitsApiProvider = DoubleCheck.provider(LimitsFeatureModule_ProvidesLimitsApiFactory.create(builder.limitsFeatureModule, networkApiProvider));
        this.providesCategoryApiProvider = DoubleCheck.provider(LimitsCategoriesModule_ProvidesCategoryApiFactory.create(builder.limitsCategoriesModule, networkApiProvider));
        this.providesCategoriesInteractorProvider = DoubleCheck.provider(LimitsCategoriesModule_ProvidesCategoriesInteractorFactory.create(builder.limitsCategoriesModule, providesCategoryApiProvider));
        this.appProvider = new LimitsFeatureDependenciesAppProvider(builder.limitsFeatureDependencies);
        this.providesLimitPackageConverterProvider = DoubleCheck.provider(LimitsPackagesModule_ProvidesLimitPackageConverterFactory.create(builder.limitsPackagesModule, appProvider));
        // Combines the limits API, the categories interactor and the package converter. All three
        // are cached, so this interactor reuses the same instances.
        this.providesUserPackgesInteractorProvider = DoubleCheck.provider(LimitsPackagesModule_ProvidesUserPackgesInteractorFactory.create(builder.limitsPackagesModule, providesLimitsApiProvider, providesCategoriesInteractorProvider, providesLimitPackageConverterProvider));
        // Left uncached, so each request for UserPackagesContentVM goes back to the module with
        // the cached interactor and the mediator adapter.
        this.providesUserPackagesContentVMProvider = LimitsPackagesModule_ProvidesUserPackagesContentVMFactory.create(builder.limitsPackagesModule, providesUserPackgesInteractorProvider, mediatorProvider);
        // Also uncached. It shares the cached schedulers and categories interactor with the other
        // consumers.
        this.providesCategoryChooserVMProvider = LimitsCategoriesModule_ProvidesCategoryChooserVMFactory.create(builder.limitsCategoriesModule, provideSchedulersProvider, providesCategoriesInteractorProvider);
        this.providesPackagePurchaseInteractorProvider = DoubleCheck.provider(LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory.create(builder.limitsPackagePurchaseModule, networkApiProvider));
        // Uncached purchase view model, built from the cached purchase interactor, categories
        // interactor and tracker, plus the mediator adapter.
        this.providesPackagePurchaseVMProvider = LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory.create(builder.limitsPackagePurchaseModule, providesPackagePurchaseInteractorProvider, providesCategoriesInteractorProvider, mediatorProvider, providesLimitsTrackerProvider);
        // The raw Provider casts let each typed provider sit in a Provider<ViewModel> map. The
        // size hint of 5 matches the five put calls. A new view model needs its own put here, or
        // the factory cannot find its class.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(LimitsPaymentVM.class, (Provider) providesLimitsPaymentVMProvider).put(UserPackagesContainerVM.class, (Provider) providesUserPackagesContainerVMProvider).put(UserPackagesContentVM.class, (Provider) providesUserPackagesContentVMProvider).put(CategoryChooserVM.class, (Provider) providesCategoryChooserVMProvider).put(PackagePurchaseVM.class, (Provider) providesPackagePurchaseVMProvider).build();
        // Cached, so every injected screen gets the same factory instance backed by the map above.
        this.provideViewModelFactoryProvider = DoubleCheck.provider(LimitsFeatureModule_ProvideViewModelFactoryFactory.create(builder.limitsFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Each inject method hands off to a private helper that resolves providers at call time. A
     * screen injected twice gets the cached objects again, not new ones.
     */
    @Override
    public void inject(LimitsActivity activity) {
        injectLimitsActivity(activity);
    }

    @Override
    public void inject(LimitsPaymentFragment fragment) {
        injectLimitsPaymentFragment(fragment);
    }

    @Override
    public void inject(UserPackagesContainerFragment fragment) {
        injectUserPackagesContainerFragment(fragment);
    }

    @Override
    public void inject(UserPackagesContentFragment fragment) {
        injectUserPackagesContentFragment(fragment);
    }

    @Override
    public void inject(CategoryChooserActivity activity) {
        injectCategoryChooserActivity(activity);
    }

    @Override
    public void inject(CategoryChooserFragment fragment) {
        injectCategoryChooserFragment(fragment);
    }

    @Override
    public void inject(PackagePurchaseFragment fragment) {
        injectPackagePurchaseFragment(fragment);
    }

    @Override
    public void inject(UserPackagesActivity activity) {

    }

    @Override
    public void inject(LimitsPaymentActivity activity) {

    }

    /**
     * Integrations come from the cached provider. The mediator is read from the dependencies
     * object on every injection and throws NullPointerException if it is null.
     */
    private LimitsActivity injectLimitsActivity(LimitsActivity instance) {
        LimitsActivity_MembersInjector.injectLimitsIntegrations(instance, providesLimitsIntegrationsProvider.get());
        LimitsActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(limitsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives the shared view-model factory plus the mediator, read directly with the same null
     * check as above.
     */
    private LimitsPaymentFragment injectLimitsPaymentFragment(LimitsPaymentFragment instance) {
        LimitsPaymentFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        LimitsPaymentFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(limitsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private UserPackagesContainerFragment injectUserPackagesContainerFragment(UserPackagesContainerFragment instance) {
        UserPackagesContainerFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    private UserPackagesContentFragment injectUserPackagesContentFragment(UserPackagesContentFragment instance) {
        UserPackagesContentFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    private CategoryChooserActivity injectCategoryChooserActivity(CategoryChooserActivity instance) {
        CategoryChooserActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * The locale is set before the factory. Both are resolved at injection time, so a null locale
     * fails before any factory work.
     */
    private CategoryChooserFragment injectCategoryChooserFragment(CategoryChooserFragment instance) {
        CategoryChooserFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNull(limitsFeatureDependencies.locale(), "Cannot return null from a non-@Nullable component method"));
        CategoryChooserFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Same pattern as the category chooser fragment: a null-checked locale from the dependencies
     * object, then the shared factory.
     */
    private PackagePurchaseFragment injectPackagePurchaseFragment(PackagePurchaseFragment instance) {
        PackagePurchaseFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNull(limitsFeatureDependencies.locale(), "Cannot return null from a non-@Nullable component method"));
        PackagePurchaseFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * The modules are optional and get defaults in build. The dependencies object is the one value
     * the caller must always supply.
     */
    public static final class Builder {
        private LimitsFeatureModule limitsFeatureModule;

        private LimitsPaymentModule limitsPaymentModule;

        private AccountModule accountModule;

        private LimitsPackagesModule limitsPackagesModule;

        private LimitsCategoriesModule limitsCategoriesModule;

        private LimitsPackagePurchaseModule limitsPackagePurchaseModule;

        private LimitsFeatureDependencies limitsFeatureDependencies;

        private Builder() {
        }

        /**
         * Defaults are filled in first, so a builder that fails the dependencies check has still
         * had its null module fields replaced.
         */
        public LimitsComponent build() {
            if (limitsFeatureModule == null) {
                this.limitsFeatureModule = new LimitsFeatureModule();
            }
            if (limitsPaymentModule == null) {
                this.limitsPaymentModule = new LimitsPaymentModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (limitsPackagesModule == null) {
                this.limitsPackagesModule = new LimitsPackagesModule();
            }
            if (limitsCategoriesModule == null) {
                this.limitsCategoriesModule = new LimitsCategoriesModule();
            }
            if (limitsPackagePurchaseModule == null) {
                this.limitsPackagePurchaseModule = new LimitsPackagePurchaseModule();
            }
            // For example, calling builder().build() with no setters throws IllegalStateException
            // naming LimitsFeatureDependencies by canonical name.
            if (limitsFeatureDependencies == null) {
                throw new IllegalStateException(LimitsFeatureDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerLimitsComponent(this);
        }

        /**
         * Every setter rejects null at once with NullPointerException, so null cannot be passed to
         * ask for the default. Leaving the setter uncalled does that.
         */
        public Builder limitsFeatureModule(LimitsFeatureModule limitsFeatureModule) {
            this.limitsFeatureModule = Preconditions.checkNotNull(limitsFeatureModule);
            return this;
        }

        public Builder limitsPaymentModule(LimitsPaymentModule limitsPaymentModule) {
            this.limitsPaymentModule = Preconditions.checkNotNull(limitsPaymentModule);
            return this;
        }

        public Builder limitsPackagesModule(LimitsPackagesModule limitsPackagesModule) {
            this.limitsPackagesModule = Preconditions.checkNotNull(limitsPackagesModule);
            return this;
        }

        public Builder limitsCategoriesModule(LimitsCategoriesModule limitsCategoriesModule) {
            this.limitsCategoriesModule = Preconditions.checkNotNull(limitsCategoriesModule);
            return this;
        }

        public Builder limitsPackagePurchaseModule(LimitsPackagePurchaseModule limitsPackagePurchaseModule) {
            this.limitsPackagePurchaseModule = Preconditions.checkNotNull(limitsPackagePurchaseModule);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder limitsFeatureDependencies(LimitsFeatureDependencies limitsFeatureDependencies) {
            this.limitsFeatureDependencies = Preconditions.checkNotNull(limitsFeatureDependencies);
            return this;
        }
    }

    /**
     * Defers each call to the dependencies object until get. Caching comes from the DoubleCheck
     * wrappers that consume it, not from this adapter.
     */
    private static class LimitsFeatureDependenciesNetworkApiProvider implements Provider<NetworkApi> {
        private final LimitsFeatureDependencies limitsFeatureDependencies;

        LimitsFeatureDependenciesNetworkApiProvider(LimitsFeatureDependencies limitsFeatureDependencies) {
            this.limitsFeatureDependencies = limitsFeatureDependencies;
        }

        @Override
        public NetworkApi get() {
            // Calls networkApi() again on every get and throws NullPointerException with this
            // message if it returns null.
            return Preconditions.checkNotNull(limitsFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LimitsFeatureDependenciesLocaleProvider implements Provider<AppLocale> {
        private final LimitsFeatureDependencies limitsFeatureDependencies;

        LimitsFeatureDependenciesLocaleProvider(LimitsFeatureDependencies limitsFeatureDependencies) {
            this.limitsFeatureDependencies = limitsFeatureDependencies;
        }

        @Override
        public AppLocale get() {
            // Same deferred, null-checked read, for the locale passed to the payment view model.
            return Preconditions.checkNotNull(limitsFeatureDependencies.locale(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LimitsFeatureDependenciesMediatorProvider implements Provider<Mediator> {
        private final LimitsFeatureDependencies limitsFeatureDependencies;

        LimitsFeatureDependenciesMediatorProvider(LimitsFeatureDependencies limitsFeatureDependencies) {
            this.limitsFeatureDependencies = limitsFeatureDependencies;
        }

        @Override
        public Mediator get() {
            // Supplies the mediator to the container, content and purchase view models.
            return Preconditions.checkNotNull(limitsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LimitsFeatureDependenciesAppProvider implements Provider<AppProvider> {
        private final LimitsFeatureDependencies limitsFeatureDependencies;

        LimitsFeatureDependenciesAppProvider(LimitsFeatureDependencies limitsFeatureDependencies) {
            this.limitsFeatureDependencies = limitsFeatureDependencies;
        }

        @Override
        public AppProvider get() {
            // Supplies the app provider that the limit-package converter is built from.
            return Preconditions.checkNotNull(limitsFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
