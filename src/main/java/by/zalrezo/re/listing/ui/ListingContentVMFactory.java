/*
 * Creates ListingContentVM objects for Dagger from twenty-two dependencies, covering listing data,
 * favorites, filters, preferences, tracking, login, basket, clock and update handling. The
 * constructor and create only store one Provider per dependency, and nothing is resolved until get
 * runs. get asks every provider for a value in field order and hands the results to newInstance,
 * which calls the ListingContentVM constructor with the same argument list. Code that already
 * holds the objects can call newInstance directly and bypass the providers. Each get produces a
 * separate view model. Whether its dependencies are shared depends on what each provider returns.
 */
package by.zalrezo.re.listing.ui;

import app.account.AccountInfo;
import analytics.AnalyticsTracker;
import app.device.LocaleSource;
import app.factories.ListingTracker;
import app.preferences2.PreferencesStore;
import auth4.LoginHandler;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.re.listing.data.repository.FilterRepository;
import by.zalrezo.re.listing.data.repository.ListingInteractor;
import by.zalrezo.re.listing.data.usecases.UpdateBookingFilterUseCase;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import clock.Clock2;
import preferences.AppPreferencesCheck;
import uuid.UuidCache;
import app.listing.ranking.RibbonProvider;
import listing.ListingConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Dagger's Factory lets this class stand wherever a Factory of ListingContentVM is
 * expected, with get as its only way to produce one.
 */
public final class ListingContentVMFactory implements Factory<ListingContentVM> {
    /**
     * Each field is final and holds a Provider rather than a value, so building this factory
     * builds none of the dependencies. Values are fetched only inside get.
     */
    public final Provider<ListingInteractor> interactor;
    public final Provider<LocaleSource> localeSource;
    public final Provider<FavoritesListingRepository> favoritesListingRepository;
    public final Provider<AppPreferencesCheck> appPreferencesCheck;
    public final Provider<AppPreferences> preferences;
    public final Provider<PreferencesStore> preferencesStore;
    public final Provider<ListingTracker> listingTracker;
    public final Provider<AnalyticsTracker> analyticsTracker;
    /**
     * DispatcherProvider is also a dependency of UpdateBookingFilterUseCase, which itself arrives
     * through updateBookingFilterUseCase. Whether the view model and the use case get the same
     * instance depends on the provider bindings.
     */
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<FilterRepository> filterRepository;
    public final Provider<LoginHandler> loginHandler;
    public final Provider<Clock2> clock;
    public final Provider<ZalrezoAppUpdateManager> updateManager;
    public final Provider<BasketRepository> basketRepository;
    public final Provider<UuidCache> uuidCache;
    public final Provider<AccountInfo> accountInfo;
    public final Provider<AuthEvents> authEvents;
    public final Provider<SearchParamsBuilder> searchParamsBuilder;
    public final Provider<RibbonProvider> ribbonProvider;
    /**
     * The view model takes Filters here, and UpdateBookingFilterUseCase takes it through its own
     * provider. The two may or may not share one Filters object, depending on what the providers
     * return.
     */
    public final Provider<Filters> filters;
    public final Provider<UpdateBookingFilterUseCase> updateBookingFilterUseCase;
    public final Provider<ListingConfigProvider> listingConfigProvider;

    /**
     * Stores the providers as given, with no null checks and no calls to get, so a null provider
     * fails only later, when get dereferences it.
     */
    public ListingContentVMFactory(
            Provider<ListingInteractor> interactor,
            Provider<LocaleSource> localeSource,
            Provider<FavoritesListingRepository> favoritesListingRepository,
            Provider<AppPreferencesCheck> appPreferencesCheck,
            Provider<AppPreferences> preferences,
            Provider<PreferencesStore> preferencesStore,
            Provider<ListingTracker> listingTracker,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<FilterRepository> filterRepository,
            Provider<LoginHandler> loginHandler,
            Provider<Clock2> clock,
            Provider<ZalrezoAppUpdateManager> updateManager,
            Provider<BasketRepository> basketRepository,
            Provider<UuidCache> uuidCache,
            Provider<AccountInfo> accountInfo,
            Provider<AuthEvents> authEvents,
            Provider<SearchParamsBuilder> searchParamsBuilder,
            Provider<RibbonProvider> ribbonProvider,
            Provider<Filters> filters,
            Provider<UpdateBookingFilterUseCase> updateBookingFilterUseCase,
            Provider<ListingConfigProvider> listingConfigProvider) {
        this.interactor = interactor;
        this.localeSource = localeSource;
        this.favoritesListingRepository = favoritesListingRepository;
        this.appPreferencesCheck = appPreferencesCheck;
        this.preferences = preferences;
        this.preferencesStore = preferencesStore;
        this.listingTracker = listingTracker;
        this.analyticsTracker = analyticsTracker;
        this.dispatcherProvider = dispatcherProvider;
        this.filterRepository = filterRepository;
        this.loginHandler = loginHandler;
        this.clock = clock;
        this.updateManager = updateManager;
        this.basketRepository = basketRepository;
        this.uuidCache = uuidCache;
        this.accountInfo = accountInfo;
        this.authEvents = authEvents;
        this.searchParamsBuilder = searchParamsBuilder;
        this.ribbonProvider = ribbonProvider;
        this.filters = filters;
        this.updateBookingFilterUseCase = updateBookingFilterUseCase;
        this.listingConfigProvider = listingConfigProvider;
    }

    /**
     * Static counterpart of the constructor with no caching: each call returns a new factory
     * around the given providers.
     */
    public static ListingContentVMFactory create(
            Provider<ListingInteractor> interactor,
            Provider<LocaleSource> localeSource,
            Provider<FavoritesListingRepository> favoritesListingRepository,
            Provider<AppPreferencesCheck> appPreferencesCheck,
            Provider<AppPreferences> preferences,
            Provider<PreferencesStore> preferencesStore,
            Provider<ListingTracker> listingTracker,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<FilterRepository> filterRepository,
            Provider<LoginHandler> loginHandler,
            Provider<Clock2> clock,
            Provider<ZalrezoAppUpdateManager> updateManager,
            Provider<BasketRepository> basketRepository,
            Provider<UuidCache> uuidCache,
            Provider<AccountInfo> accountInfo,
            Provider<AuthEvents> authEvents,
            Provider<SearchParamsBuilder> searchParamsBuilder,
            Provider<RibbonProvider> ribbonProvider,
            Provider<Filters> filters,
            Provider<UpdateBookingFilterUseCase> updateBookingFilterUseCase,
            Provider<ListingConfigProvider> listingConfigProvider) {
        // Passes the providers through in constructor order. The twenty-two parameter types all
        // differ, so swapping two arguments in this file fails to compile instead of mixing up
        // dependencies.
        return new ListingContentVMFactory(interactor, localeSource, favoritesListingRepository, appPreferencesCheck, preferences, preferencesStore, listingTracker, analyticsTracker, dispatcherProvider, filterRepository, loginHandler, clock, updateManager, basketRepository, uuidCache, accountInfo, authEvents, searchParamsBuilder, ribbonProvider, filters, updateBookingFilterUseCase, listingConfigProvider);
    }

    /**
     * Builds a view model from concrete objects and does nothing beyond the single constructor
     * call.
     */
    public static ListingContentVM newInstance(
            ListingInteractor interactor,
            LocaleSource localeSource,
            FavoritesListingRepository favoritesListingRepository,
            AppPreferencesCheck appPreferencesCheck,
            AppPreferences preferences,
            PreferencesStore preferencesStore,
            ListingTracker listingTracker,
            AnalyticsTracker analyticsTracker,
            DispatcherProvider dispatcherProvider,
            FilterRepository filterRepository,
            LoginHandler loginHandler,
            Clock2 clock,
            ZalrezoAppUpdateManager updateManager,
            BasketRepository basketRepository,
            UuidCache uuidCache,
            AccountInfo accountInfo,
            AuthEvents authEvents,
            SearchParamsBuilder searchParamsBuilder,
            RibbonProvider ribbonProvider,
            Filters filters,
            UpdateBookingFilterUseCase updateBookingFilterUseCase,
            ListingConfigProvider listingConfigProvider) {
        // Argument order must match the ListingContentVM constructor parameter for parameter, so a
        // reorder on one side requires the same reorder on the other.
        return new ListingContentVM(interactor, localeSource, favoritesListingRepository, appPreferencesCheck, preferences, preferencesStore, listingTracker, analyticsTracker, dispatcherProvider, filterRepository, loginHandler, clock, updateManager, basketRepository, uuidCache, accountInfo, authEvents, searchParamsBuilder, ribbonProvider, filters, updateBookingFilterUseCase, listingConfigProvider);
    }

    @Override
    public ListingContentVM get() {
        // Java evaluates the arguments left to right, so the providers run in field order from
        // interactor to listingConfigProvider. If one throws, the later ones are not called and no
        // view model is created. Every successful call builds a new ListingContentVM.
        return newInstance(interactor.get(), localeSource.get(), favoritesListingRepository.get(), appPreferencesCheck.get(), preferences.get(), preferencesStore.get(), listingTracker.get(), analyticsTracker.get(), dispatcherProvider.get(), filterRepository.get(), loginHandler.get(), clock.get(), updateManager.get(), basketRepository.get(), uuidCache.get(), accountInfo.get(), authEvents.get(), searchParamsBuilder.get(), ribbonProvider.get(), filters.get(), updateBookingFilterUseCase.get(), listingConfigProvider.get());
    }
}
