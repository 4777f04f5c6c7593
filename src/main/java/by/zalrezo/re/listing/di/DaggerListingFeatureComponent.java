package by.zalrezo.re.listing.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adverts.design.data.ListingAdvert_Converter_Factory;
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;
import by.zalrezo.analytics.firebase.FirebaseAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalytics;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.banner.helper.BannerFactory;
import by.zalrezo.re.banner.provider.FiltersInfoProvider;
import by.zalrezo.re.banner.provider.UserInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.filter.FilterQueryComposer;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.listing.analytics.ListingTracker;
import by.zalrezo.re.listing.analytics.ListingTracker_Factory;
import by.zalrezo.re.listing.backend.StoriesApi;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.VipAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.VipAdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository_Factory;
import by.zalrezo.re.listing.data.repository.FilterRepository;
import by.zalrezo.re.listing.data.repository.FilterRepository_Factory;
import by.zalrezo.re.listing.data.repository.ListingRepository_Factory;
import by.zalrezo.re.listing.ui.ListingContentFragment;
import by.zalrezo.re.listing.ui.ListingContentFragment_MembersInjector;
import by.zalrezo.re.listing.ui.ListingContentVM;
import by.zalrezo.re.listing.ui.ListingContentVM_Factory;
import by.zalrezo.re.listing.vip.ListingVipProvider;
import by.zalrezo.re.listing.vip.ListingVipProvider_Factory;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.ListingFeatureApi;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.di.RibbonsModule;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsApiFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsDecoratorFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsInteractorFactory;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.random.Random;

public final class DaggerListingFeatureComponent extends ListingFeatureComponent {
    private Provider<FilterQueryComposer> provideFilterQueryComposerProvider;
    private Provider<RibbonDecorator> providesRibbonsDecoratorProvider;
    private Provider<StoriesApi> provideStoriesApiProvider;
    private Provider<ListingFeatureApi> provideListingApiProvider;
    private Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;
    private Provider<AppPreferences> provideAppPreferencesProvider;
    private Provider<SchedulersProvider> provideSchedulersProvider;
    private Provider<ListingTracker> listingTrackerProvider;
    private Provider<Random> provideZalrezoRandomProvider;
    private Provider<VipAdvertsInteractor> vipAdvertsInteractorProvider;
    private Provider<ListingVipProvider> listingVipProvider;
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
    private Provider<AccountInteractor> provideAccountInteractorProvider;
    private Provider<Resources> provideResourcesProvider;
    private ListingDependenciesNetworkApi networkApiProvider;
    private ListingRepository_Factory listingRepositoryProvider;
    private ListingDependenciesApp appProvider;
    private Provider<SearchRepository> provideSearchRepositoryProvider;
    private Provider<RibbonsApi> providesRibbonsApiProvider;
    private Provider<AdvertsInteractor> advertsInteractorProvider;
    private ListingModule_ProvidesListingBannersProviderFactory providesListingBannersProvider;
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private ListingFeatureDependencies listingFeatureDependencies;
    private Provider<RibbonsInteractor> providesRibbonsInteractorProvider;
    private ListingDependenciesAccountInfoProvider accountInfoProvider;
    private ListingDependenciesFilters filtersProvider;
    private ListingDependenciesMediator mediatorProvider;
    private ListingAdvert_Converter_Factory converterProvider;
    private ListingDependenciesMoshi moshiProvider;
    private Provider<FavoritesListingRepository> favoritesListingRepositoryProvider;
    private ListingDependenciesAppLocale appLocaleProvider;
    private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;
    private Provider<DispatchersProvider> provideDispatchersProvider;
    private ListingBannerModule listingBannerModule;
    private Provider<StoriesInteractor> storiesInteractorProvider;
    private Provider<FilterRepository> filterRepositoryProvider;
    private ListingContentVM_Factory listingContentVMProvider;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private Provider<AppsFlyerAnalytics> provideAppsFlyerProvider;
    private Provider<PulseAnalytics> providePulseAnalyticsProvider;

    private DaggerListingFeatureComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new FiltersInfoProvider is made on each call. Filters are read from the dependencies at
     * that moment, and a null from them throws NullPointerException with the message below.
     */
    private FiltersInfoProvider getFiltersInfoProvider() {
        return ListingBannerModule_ProvideFiltersProviderFactory.proxyProvideFiltersProvider(
                listingBannerModule,
                Preconditions.checkNotNull(listingFeatureDependencies.filters(), "Cannot return null from a non-@Nullable component method"));
    }

    private UserInfoProvider getUserInfoProvider() {
        return ListingBannerModule_ProvideUserInfoProviderFactory.proxyProvideUserInfoProvider(listingBannerModule, provideAccountInteractorProvider.get());
    }

    /**
     * Built anew on every injection. Two fragments injected from this component therefore get
     * different BannerFactory instances, backed by the same account interactor.
     */
    private BannerFactory getBannerFactory() {
        return ListingBannerModule_ProvideBannerFactoryFactory.proxyProvideBannerFactory(listingBannerModule, getFiltersInfoProvider(), getUserInfoProvider());
    }

    /**
     * Each provider is built only after every provider it takes, because the factories keep the
     * references they are handed. Moving a line above one of its inputs passes a still-null field
     * and fails later, on first get().
     */
    private void initialize(final Builder builder) {
        this.mediatorProvider = new ListingDependenciesMediator(builder.listingFeatureDependencies);
        // DoubleCheck creates the value on the first get() and returns that same instance
        // afterwards, so listing() hands out one ListingFeatureApi per component.
        this.provideListingApiProvider = DoubleCheck.provider(ListingModule_ProvideListingApiFactory.create(builder.listingModule, mediatorProvider));
        this.networkApiProvider = new ListingDependenciesNetworkApi(builder.listingFeatureDependencies);
        this.moshiProvider = new ListingDependenciesMoshi(builder.listingFeatureDependencies);
        this.appLocaleProvider = new ListingDependenciesAppLocale(builder.listingFeatureDependencies);
        this.accountInfoProvider = new ListingDependenciesAccountInfoProvider(builder.listingFeatureDependencies);
        this.provideDispatchersProvider = DoubleCheck.provider(ListingModule_ProvideDispatchersProviderFactory.create(builder.listingModule));
        this.provideFavoritesRepositoryProvider = DoubleCheck.provider(ListingModule_ProvideFavoritesRepositoryFactory.create(builder.listingModule, networkApiProvider, provideDispatchersProvider));
        this.provideSearchRepositoryProvider = DoubleCheck.provider(ListingModule_ProvideSearchRepositoryFactory.create(builder.listingModule, networkApiProvider, moshiProvider, appLocaleProvider, accountInfoProvider, provideFavoritesRepositoryProvider));
        this.appProvider = new ListingDependenciesApp(builder.listingFeatureDependencies);
        this.provideResourcesProvider = DoubleCheck.provider(ListingModule_ProvideResourcesFactory.create(builder.listingModule, appProvider));
        // Not wrapped in DoubleCheck, so every get() builds a new converter. The Resources it
        // receives is still the single cached instance.
        this.converterProvider = ListingAdvert_Converter_Factory.create(provideResourcesProvider);
        this.advertsInteractorProvider = DoubleCheck.provider(AdvertsInteractor_Factory.create(provideSearchRepositoryProvider, converterProvider));
        this.filtersProvider = new ListingDependenciesFilters(builder.listingFeatureDependencies);
        this.provideFilterQueryComposerProvider = DoubleCheck.provider(ListingModule_ProvideFilterQueryComposerFactory.create(builder.listingModule));
        this.searchAdvertsInteractorProvider = DoubleCheck.provider(SearchAdvertsInteractor_Factory.create(advertsInteractorProvider, filtersProvider, provideFilterQueryComposerProvider));
        this.provideStoriesApiProvider = DoubleCheck.provider(ListingModule_ProvideStoriesApiFactory.create(builder.listingModule, networkApiProvider));
        this.storiesInteractorProvider = DoubleCheck.provider(StoriesInteractor_Factory.create(provideStoriesApiProvider, mediatorProvider));
        // Not cached either, so each repository receives a fresh banners provider from the module.
        this.providesListingBannersProvider = ListingModule_ProvidesListingBannersProviderFactory.create(builder.listingModule);
        this.vipAdvertsInteractorProvider = DoubleCheck.provider(VipAdvertsInteractor_Factory.create(advertsInteractorProvider, filtersProvider));
        this.provideZalrezoRandomProvider = DoubleCheck.provider(ListingModule_ProvideZalrezoRandomFactory.create(builder.listingModule));
        // The VIP provider and its Random are both single per component, so every listing draws
        // from one shared random sequence.
        this.listingVipProvider = DoubleCheck.provider(ListingVipProvider_Factory.create(vipAdvertsInteractorProvider, provideZalrezoRandomProvider));
        // Not cached: each ListingContentVM built through listingContentVMProvider gets its own
        // repository. Its search, stories, VIP and locale inputs are shared across them.
        this.listingRepositoryProvider = ListingRepository_Factory.create(searchAdvertsInteractorProvider, storiesInteractorProvider, providesListingBannersProvider, provideResourcesProvider, appLocaleProvider, listingVipProvider);
        this.provideSchedulersProvider = DoubleCheck.provider(ListingModule_ProvideSchedulersFactory.create(builder.listingModule));
        this.favoritesListingRepositoryProvider = DoubleCheck.provider(FavoritesListingRepository_Factory.create(provideFavoritesRepositoryProvider));
        this.provideAppPreferencesProvider = DoubleCheck.provider(ListingModule_ProvideAppPreferencesFactory.create(builder.listingModule, appProvider));
        this.providePulseAnalyticsProvider = DoubleCheck.provider(ListingModule_ProvidePulseAnalyticsFactory.create(builder.listingModule));
        this.provideAppsFlyerProvider = DoubleCheck.provider(ListingModule_ProvideAppsFlyerFactory.create(builder.listingModule));
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ListingModule_ProvideFirebaseAnalyticsFactory.create(builder.listingModule));
        this.listingTrackerProvider = DoubleCheck.provider(ListingTracker_Factory.create(providePulseAnalyticsProvider, provideAppsFlyerProvider, provideFirebaseAnalyticsProvider, appLocaleProvider));
        this.filterRepositoryProvider = DoubleCheck.provider(FilterRepository_Factory.create(filtersProvider));
        // Not wrapped: each get() creates a new ListingContentVM. Keeping one instance per screen
        // is left to the ViewModelProvider that uses this factory.
        this.listingContentVMProvider = ListingContentVM_Factory.create(listingRepositoryProvider, provideSchedulersProvider, favoritesListingRepositoryProvider, provideAppPreferencesProvider, listingTrackerProvider, provideDispatchersProvider, filterRepositoryProvider, accountInfoProvider);
        // The capacity given to the map builder is the number of entries put. Binding another
        // ViewModel here needs both a higher count and another put. A ViewModel class missing from
        // this map cannot be built by the factory that reads it.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, Provider<ViewModel>>builder(1).put(ListingContentVM.class, listingContentVMProvider).build();
        // Wrapped in DoubleCheck, so every fragment injected by this component receives the same
        // ViewModelProvider.Factory instance.
        this.provideViewModelFactoryProvider = DoubleCheck.provider(ListingModule_ProvideViewModelFactoryFactory.create(builder.listingModule, mapOfClassOfAndProviderOfViewModelProvider));
        // These two fields are only read by the getters used during member injection, which runs
        // after initialize has finished, so assigning them this late is enough.
        this.listingFeatureDependencies = builder.listingFeatureDependencies;
        this.listingBannerModule = builder.listingBannerModule;
        // The account interactor is cached, so the UserInfoProvider built for each banner factory
        // wraps the same interactor.
        this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
        this.providesRibbonsApiProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsApiFactory.create(builder.ribbonsModule, networkApiProvider));
        this.providesRibbonsInteractorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsInteractorFactory.create(builder.ribbonsModule, providesRibbonsApiProvider));
        // The ribbons decorator shares the schedulers and locale providers with the listing side,
        // not copies of them.
        this.providesRibbonsDecoratorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsDecoratorFactory.create(builder.ribbonsModule, providesRibbonsInteractorProvider, provideSchedulersProvider, appLocaleProvider));
    }

    /**
     * Returns the same ListingFeatureApi on every call. The mediator it needs is only fetched on
     * the first call.
     */
    @Override
    public ListingFeatureApi listing() {
        return provideListingApiProvider.get();
    }

    @Override
    public void inject(ListingContentFragment fragment) {
        injectListingContentFragment(fragment);
    }

    /**
     * Fields are set in this order: view model factory, mediator, banner factory, tracker, ribbon
     * decorator. The mediator is read from the dependencies on every injection, and a null one
     * aborts the injection with NullPointerException, leaving the fields before it already set.
     */
    private ListingContentFragment injectListingContentFragment(ListingContentFragment instance) {
        ListingContentFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
        ListingContentFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(listingFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        ListingContentFragment_MembersInjector.injectBannerFactory(instance, getBannerFactory());
        ListingContentFragment_MembersInjector.injectTracker(instance, listingTrackerProvider.get());
        ListingContentFragment_MembersInjector.injectRibbonDecorator(instance, providesRibbonsDecoratorProvider.get());
        return instance;
    }

    /**
     * A builder for the {@link ListingFeatureComponent}.
     */
    public static final class Builder {
        /**
         * Required. build() throws when it was never set, while every module below has a
         * no-argument default.
         */
        private ListingFeatureDependencies listingFeatureDependencies;

        private ListingModule listingModule;

        private RibbonsModule ribbonsModule;

        private ListingBannerModule listingBannerModule;

        private AccountModule accountModule;

        private Builder() {
        }

        /**
         * Passing null throws NullPointerException at once, not at build().
         */
        public Builder listingModule(ListingModule listingModule) {
            this.listingModule = Preconditions.checkNotNull(listingModule);
            return this;
        }

        public Builder ribbonsModule(RibbonsModule ribbonsModule) {
            this.ribbonsModule = Preconditions.checkNotNull(ribbonsModule);
            return this;
        }

        public Builder listingBannerModule(ListingBannerModule listingBannerModule) {
            this.listingBannerModule = Preconditions.checkNotNull(listingBannerModule);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder listingFeatureDependencies(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = Preconditions.checkNotNull(listingFeatureDependencies);
            return this;
        }

        /**
         * Modules left unset are created with their no-argument constructors. A module supplied by
         * the caller replaces the default, and its provide methods are used for all bindings of
         * this component.
         */
        public ListingFeatureComponent build() {
            if (listingModule == null) {
                this.listingModule = new ListingModule();
            }
            if (listingBannerModule == null) {
                this.listingBannerModule = new ListingBannerModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (ribbonsModule == null) {
                this.ribbonsModule = new RibbonsModule();
            }
            // Checked after the defaults are filled, so a missing dependencies object is the only
            // way build() fails here. The message names the dependencies class.
            if (listingFeatureDependencies == null) {
                throw new IllegalStateException(ListingFeatureDependencies.class.getCanonicalName() + " must be set");
            }
            // The builder is read only during construction. Changing it after build() does not
            // affect this component.
            return new DaggerListingFeatureComponent(this);
        }
    }

    /**
     * These wrappers do not cache: every get() calls through to the dependencies object again.
     * Caching happens only where a wrapper is passed into a DoubleCheck provider above.
     */
    private static class ListingDependenciesMediator implements Provider<Mediator> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesMediator(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public Mediator get() {
            // A null from the dependencies object throws NullPointerException with this message,
            // never returns null.
            return Preconditions.checkNotNull(listingFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesNetworkApi implements Provider<NetworkApi> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesNetworkApi(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public NetworkApi get() {
            // Each call fetches the NetworkApi anew. The favorites, search, stories, account and
            // ribbons providers each read it once, on their own first get().
            return Preconditions.checkNotNull(listingFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesApp implements Provider<AppProvider> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesApp(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public AppProvider get() {
            // Read once by the resources provider and once by the preferences provider, each on
            // their first get().
            return Preconditions.checkNotNull(listingFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesFilters implements Provider<Filters> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesFilters(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public Filters get() {
            // Read on every get(). The search and VIP interactors capture the value once when they
            // are first built, while the FiltersInfoProvider path reads it again on each
            // injection.
            return Preconditions.checkNotNull(listingFeatureDependencies.filters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesAccountInfoProvider implements Provider<AccountInfoProvider> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesAccountInfoProvider(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public AccountInfoProvider get() {
            return Preconditions.checkNotNull(listingFeatureDependencies.accountInfoProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesMoshi implements Provider<AdsMoshiProvider> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesMoshi(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public AdsMoshiProvider get() {
            return Preconditions.checkNotNull(listingFeatureDependencies.moshi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ListingDependenciesAppLocale implements Provider<AppLocale> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesAppLocale(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public AppLocale get() {
            // Consumers that are not cached, such as each new repository, read the locale again,
            // so a changed AppLocale reaches them but not cached singletons built earlier.
            return Preconditions.checkNotNull(listingFeatureDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
