/*
 * Builds the listing screen's object graph on top of a ListingDependencies instance and uses it to
 * inject MarketListingContentFragment. The builder rejects a null dependencies object and creates
 * ListingComponentImpl, whose constructor fills every provider field in two passes. Nested wrapper
 * classes turn each dependency method into a Provider that calls the module on every get(), while
 * DoubleCheck-wrapped providers keep one instance per component. Repositories, trackers and
 * dispatchers flow into MarketListingVMFactory, that provider becomes the single entry of a
 * view-model map, and the map feeds one ViewModelProvider.Factory that inject hands to the
 * fragment along with values read straight from the module.
 */
package app.di.listing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import auth4.LoginHandler;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.market.listing.data.interactor.AdvertsInteractor;
import by.zalrezo.market.listing.data.interactor.AdvertsInteractorFactory;
import by.zalrezo.market.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.market.listing.data.interactor.SearchAdvertsInteractorFactory;
import by.zalrezo.market.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.market.listing.data.repository.FavoritesListingRepositoryFactory;
import by.zalrezo.market.listing.data.repository.FilterRepository2;
import by.zalrezo.market.listing.data.repository.FilterRepositoryFactory;
import by.zalrezo.market.listing.data.repository.ListingRepository;
import by.zalrezo.market.listing.data.repository.ListingRepositoryFactory;
import by.zalrezo.market.listing.ui.MarketListingContentFragment;
import by.zalrezo.market.listing.ui.ListingFragmentMembersInjector;
import by.zalrezo.market.listing.ui.MarketListingVM;
import by.zalrezo.market.listing.ui.MarketListingVMFactory;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import clock.Clock2;

import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import app.device.LocaleSource;

import app.analytics12.EventTracker;

import analytics.firebase.AnalyticsLogger;

import preferences.AppPreferencesCheck;
import preferences.PreferenceStoreFactory;

import app.preferences2.PreferencesStore;

import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;

import analytics.tracking.ListingTracker;
import tracking.ListingTrackerFactory;

public final class DaggerListingComponent {
  /**
   * Each call returns a fresh Builder, and each build() makes an independent component with its
   * own DoubleCheck caches, so scoped objects are never shared between two components.
   */
  public static ListingComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ListingComponent.Builder {
    @Override
    public ListingComponent build(ListingDependencies module) {
      // A null dependencies object fails here with a NullPointerException, so every wrapper
      // provider below can call module without its own null check on the module itself.
      Preconditions.checkNotNull(module);
      return new ListingComponentImpl(module);
    }
  }

  /**
   * Every provider field is assigned in the constructor, but the wrapper classes in this component
   * only reach the module inside get(), so building the component does not yet ask the module for
   * any of their dependencies.
   */
  public static final class ListingComponentImpl implements ListingComponent {
    public final ListingComponentImpl self = this;

    public Provider<AuthEvents> authEventsProvider;

    public Provider<DefaultSearchRepository> searchRepositoryProvider;

    public Provider<Filters> filtersProvider;

    public Provider<ListingAdvert.Converter> converterProvider;

    public Provider<SearchParamsBuilder> filterRepositoryProvider;

    public Provider<EventTracker> analyticsProvider;

    public Provider<AnalyticsLogger> linkProvider;

    public Provider<ScreenTrackerFactory> listingUseCaseProvider;

    public Provider<ScreenLoadTracker> listingUseCaseFactoryProvider;

    public Provider<ListingTracker> listingRepositoryFactoryProvider;

    public Provider<AdvertsInteractor> advertsInteractorProvider;

    public Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;

    public Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

    public Provider<ListingRepository> listingRepositoryProvider;

    public Provider<LocaleSource> sessionProvider;

    public Provider<FavoritesRepository> favoritesRepositoryProvider;

    public Provider<DispatcherProvider> coroutineDispatchersProvider;

    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<AppPreferencesCheck> appPreferencesFactoryProvider;

    public Provider<FavoritesListingRepository> favoritesListingRepositoryProvider;

    public Provider<PreferencesStore> apiProvider;

    public Provider<FilterRepository2> listingRepositoryImplProvider;

    public Provider<LoginHandler> configProvider;

    public Provider<Clock2> updateServiceProvider;

    public Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider;

    public Provider<AnalyticsTracker> localizationProvider;

    public Provider<MarketListingVM> marketListingVmProvider;

    /**
     * Raw-typed provider of a Map from ViewModel class to that class's provider; initializeSecond
     * puts exactly one key into it, MarketListingVM.class.
     */
    public Provider viewModelMapBuilder;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Kept so injectMarketListingContentFragment can read values that have no provider field;
     * those module methods are called again on every inject.
     */
    public final ListingDependencies module;

    public ListingComponentImpl(ListingDependencies module) {
      this.module = module;
      // Order matters: initializeFirst fills providers that initializeSecond passes into
      // MarketListingVMFactory and the view-model map; reversing the calls would pass nulls.
      initializeFirst(module);
      initializeSecond(module);
    }

    /**
     * Each line may only read fields assigned above it, because a factory receives the field's
     * current value; for example advertsInteractorProvider is created only after the search
     * repository, converter and filters providers it takes, and searchAdvertsInteractorProvider
     * after advertsInteractorProvider.
     */
    public final void initializeFirst(final ListingDependencies module) {
      this.searchRepositoryProvider = new SearchRepositoryProvider(module);
      this.converterProvider = new ConverterProvider(module);
      this.filtersProvider = new FiltersProvider(module);
      this.advertsInteractorProvider = AdvertsInteractorFactory.create(searchRepositoryProvider, converterProvider, filtersProvider);
      this.filterRepositoryProvider = new FilterRepositoryProvider(module);
      this.analyticsProvider = new AnalyticsProvider(module);
      this.linkProvider = new LinkProvider(module);
      this.listingUseCaseProvider = new ListingUseCaseProvider(module);
      // DoubleCheck keeps one ScreenLoadTracker per component, so ListingUseCaseFactory.get, and
      // through it ListingModule.Companion.provideListingUseCase, runs at most once here.
      this.listingUseCaseFactoryProvider = DoubleCheck.provider(ListingUseCaseFactory.create(listingUseCaseProvider));
      // This scoped ListingTracker is shared: the same instance is passed to
      // SearchAdvertsInteractorFactory, to MarketListingVMFactory and to the fragment through
      // injectRouter.
      this.listingRepositoryFactoryProvider = DoubleCheck.provider(ListingTrackerFactory.create(analyticsProvider, linkProvider, listingUseCaseFactoryProvider));
      // Scoped, so the SearchAdvertsInteractor that ListingRepositoryFactory receives is one
      // instance for the whole component.
      this.searchAdvertsInteractorProvider = DoubleCheck.provider(SearchAdvertsInteractorFactory.create(advertsInteractorProvider, filtersProvider, filterRepositoryProvider, listingRepositoryFactoryProvider));
      this.advertsHistoryRepositoryProvider = new AdvertsHistoryRepositoryProvider(module);
      // No DoubleCheck wrapper here, so whether a ListingRepository is reused is left to
      // ListingRepositoryFactory.
      this.listingRepositoryProvider = ListingRepositoryFactory.create(searchAdvertsInteractorProvider, advertsHistoryRepositoryProvider);
      this.sessionProvider = new SessionProvider(module);
      this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(module);
      this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(module);
      this.appPreferencesProvider = new AppPreferencesProvider(module);
      // The PreferenceStoreFactory provider is handed both to FavoritesListingRepositoryFactory
      // and to MarketListingVMFactory, which also takes the plain appPreferencesProvider.
      this.appPreferencesFactoryProvider = PreferenceStoreFactory.create(appPreferencesProvider);
      // Scoped, so every consumer of this component sees one FavoritesListingRepository.
      this.favoritesListingRepositoryProvider = DoubleCheck.provider(FavoritesListingRepositoryFactory.create(favoritesRepositoryProvider, coroutineDispatchersProvider, appPreferencesFactoryProvider));
      this.apiProvider = new ApiProvider(module);
      // Reuses the same filtersProvider and coroutineDispatchersProvider that other factories
      // above already received.
      this.listingRepositoryImplProvider = FilterRepositoryFactory.create(filtersProvider, coroutineDispatchersProvider);
      this.configProvider = new ConfigProvider(module);
      this.updateServiceProvider = new UpdateServiceProvider(module);
      this.appUpdateManagerProvider = new AppUpdateManagerProvider(module);
      this.localizationProvider = new LocalizationProvider(module);
    }

    /**
     * Completes the graph: the view-model provider needs fields from initializeFirst plus
     * authEventsProvider assigned just before it, and the map and factory must follow in this
     * order because each reads the field set by the previous line.
     */
    public final void initializeSecond(final ListingDependencies module) {
      this.authEventsProvider = new AuthEventsProvider(module);
      // Arguments are matched by position to MarketListingVMFactory.create, so reordering them or
      // adding a dependency means changing both sides together.
      this.marketListingVmProvider = MarketListingVMFactory.create(listingRepositoryProvider, sessionProvider, favoritesListingRepositoryProvider, appPreferencesFactoryProvider, appPreferencesProvider, apiProvider, listingRepositoryFactoryProvider, coroutineDispatchersProvider, listingRepositoryImplProvider, configProvider, updateServiceProvider, appUpdateManagerProvider, localizationProvider, authEventsProvider);
      // builder(1) sizes the map for its single entry; the raw Provider cast lets the
      // MarketListingVM provider sit under the map's ViewModel value type.
      this.viewModelMapBuilder = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MarketListingVM.class, (Provider) marketListingVmProvider).build();
      // DoubleCheck makes every fragment injected by this component receive the same
      // ViewModelProvider.Factory built from the map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapBuilder));
    }

    @Override
    public void inject(MarketListingContentFragment instance) {
      injectMarketListingContentFragment(instance);
    }

    /**
     * Sets the fragment's members in turn: the view-model factory and the ListingTracker come from
     * scoped providers, while the other values are read from module on each call and rejected with
     * a NullPointerException if the module returns null.
     */
    public final MarketListingContentFragment injectMarketListingContentFragment(
        MarketListingContentFragment instance) {
      ListingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ListingFragmentMembersInjector.injectMediaLoader(instance, Preconditions.checkNotNullFromComponent(module.webViewLauncher()));
      ListingFragmentMembersInjector.injectRouter(instance, listingRepositoryFactoryProvider.get());
      // module.analyticsTracker() is the same method LocalizationProvider reads for the view
      // model, so fragment and view model both get whatever that method returns.
      ListingFragmentMembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(module.analyticsTracker()));
      ListingFragmentMembersInjector.injectBasket(instance, Preconditions.checkNotNullFromComponent(module.basketRepository()));
      ListingFragmentMembersInjector.injectRibbons(instance, Preconditions.checkNotNullFromComponent(module.ribbonDecorator()));
      // module.appPreferences() is also the source behind appPreferencesProvider used in the
      // graph.
      ListingFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(module.appPreferences()));
      ListingFragmentMembersInjector.injectBasketStore(instance, Preconditions.checkNotNullFromComponent(module.basketCallbacks()));
      return instance;
    }

    /**
     * Each nested provider in this class follows this pattern: hold the module and, on every
     * get(), call one dependency method, throwing a NullPointerException if it returns null; none
     * caches the result.
     */
    public static final class SearchRepositoryProvider implements Provider<DefaultSearchRepository> {
      public final ListingDependencies module;

      public SearchRepositoryProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public DefaultSearchRepository get() {
        return Preconditions.checkNotNullFromComponent(module.searchRepository());
      }
    }

    public static final class ConverterProvider implements Provider<ListingAdvert.Converter> {
      public final ListingDependencies module;

      public ConverterProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public ListingAdvert.Converter get() {
        return Preconditions.checkNotNullFromComponent(module.converter());
      }
    }

    public static final class FiltersProvider implements Provider<Filters> {
      public final ListingDependencies module;

      public FiltersProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public Filters get() {
        return Preconditions.checkNotNullFromComponent(module.filters());
      }
    }

    /**
     * Supplies a SearchParamsBuilder from module.filterQueryComposer(); it is stored in
     * filterRepositoryProvider and used only by SearchAdvertsInteractorFactory.
     */
    public static final class FilterRepositoryProvider implements Provider<SearchParamsBuilder> {
      public final ListingDependencies module;

      public FilterRepositoryProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public SearchParamsBuilder get() {
        return Preconditions.checkNotNullFromComponent(module.filterQueryComposer());
      }
    }

    public static final class AnalyticsProvider implements Provider<EventTracker> {
      public final ListingDependencies module;

      public AnalyticsProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(module.eventTracker());
      }
    }

    /**
     * Supplies the AnalyticsLogger from module.analyticsLogger(); only ListingTrackerFactory
     * receives it.
     */
    public static final class LinkProvider implements Provider<AnalyticsLogger> {
      public final ListingDependencies module;

      public LinkProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public AnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(module.analyticsLogger());
      }
    }

    public static final class ListingUseCaseProvider implements Provider<ScreenTrackerFactory> {
      public final ListingDependencies module;

      public ListingUseCaseProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public ScreenTrackerFactory get() {
        return Preconditions.checkNotNullFromComponent(module.screenTrackerFactory());
      }
    }

    public static final class AdvertsHistoryRepositoryProvider implements Provider<AdvertsHistoryRepository> {
      public final ListingDependencies module;

      public AdvertsHistoryRepositoryProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public AdvertsHistoryRepository get() {
        return Preconditions.checkNotNullFromComponent(module.advertsHistoryRepository());
      }
    }

    /**
     * Returns the LocaleSource from module.localeSource(); it is stored in sessionProvider and
     * passed to the view model.
     */
    public static final class SessionProvider implements Provider<LocaleSource> {
      public final ListingDependencies module;

      public SessionProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public LocaleSource get() {
        return Preconditions.checkNotNullFromComponent(module.localeSource());
      }
    }

    public static final class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
      public final ListingDependencies module;

      public FavoritesRepositoryProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public FavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(module.favoritesRepository());
      }
    }

    public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
      public final ListingDependencies module;

      public CoroutineDispatchersProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(module.dispatcherProvider());
      }
    }

    public static final class AppPreferencesProvider implements Provider<AppPreferences> {
      public final ListingDependencies module;

      public AppPreferencesProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(module.appPreferences());
      }
    }

    public static final class ApiProvider implements Provider<PreferencesStore> {
      public final ListingDependencies module;

      public ApiProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public PreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(module.preferencesStore());
      }
    }

    public static final class ConfigProvider implements Provider<LoginHandler> {
      public final ListingDependencies module;

      public ConfigProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public LoginHandler get() {
        return Preconditions.checkNotNullFromComponent(module.loginHandler());
      }
    }

    /**
     * Returns the Clock2 from module.clock(); it is stored in updateServiceProvider.
     */
    public static final class UpdateServiceProvider implements Provider<Clock2> {
      public final ListingDependencies module;

      public UpdateServiceProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public Clock2 get() {
        return Preconditions.checkNotNullFromComponent(module.clock());
      }
    }

    public static final class AppUpdateManagerProvider implements Provider<ZalrezoAppUpdateManager> {
      public final ListingDependencies module;

      public AppUpdateManagerProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public ZalrezoAppUpdateManager get() {
        return Preconditions.checkNotNullFromComponent(module.appUpdateManager());
      }
    }

    /**
     * Reads the same module.analyticsTracker() that injectSession uses for the fragment.
     */
    public static final class LocalizationProvider implements Provider<AnalyticsTracker> {
      public final ListingDependencies module;

      public LocalizationProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(module.analyticsTracker());
      }
    }

    /**
     * Only created in initializeSecond, immediately before the view-model factory that needs it.
     */
    public static final class AuthEventsProvider implements Provider<AuthEvents> {
      public final ListingDependencies module;

      public AuthEventsProvider(ListingDependencies module) {
        this.module = module;
      }

      @Override
      public AuthEvents get() {
        return Preconditions.checkNotNullFromComponent(module.authEvents());
      }
    }
  }
}
