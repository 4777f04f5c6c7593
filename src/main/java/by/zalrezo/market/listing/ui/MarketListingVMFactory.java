/*
 * Builds MarketListingVM objects for Dagger from fourteen dependencies. It combines the
 * repositories produced by the other factories (ListingRepository, FavoritesListingRepository,
 * FilterRepository2) with locale, preferences, login, clock, update-manager, analytics and
 * auth-event sources. create() only stores the fourteen providers, and get() resolves them in
 * declaration order and passes the results to newInstance, which calls the MarketListingVM
 * constructor in the same order. Every get() constructs a new view model; whether its dependencies
 * are shared with other objects is decided by the provider bindings, not by this class.
 */
package by.zalrezo.market.listing.ui;

import analytics.AnalyticsTracker;
import analytics.tracking.ListingTracker;

import app.device.LocaleSource;
import app.preferences2.PreferencesStore;

import auth4.LoginHandler;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.market.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.market.listing.data.repository.FilterRepository2;
import by.zalrezo.market.listing.data.repository.ListingRepository;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import clock.Clock2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

public final class MarketListingVMFactory implements Factory<MarketListingVM> {
    /**
     * First constructor argument. Resolving it can build the whole search chain behind
     * ListingRepository.
     */
    public final Provider<ListingRepository> listingRepositoryProvider;

    /**
     * Supplies the LocaleSource, the second argument, which this class calls navigator throughout.
     */
    public final Provider<LocaleSource> navigatorProvider;

    /**
     * Supplies the FavoritesListingRepository, the third argument.
     */
    public final Provider<FavoritesListingRepository> favoritesRepositoryProvider;

    /**
     * Supplies the AppPreferencesCheck, the fourth argument. FavoritesListingRepositoryFactory
     * requests the same type.
     */
    public final Provider<AppPreferencesCheck> localStorageProvider;

    /**
     * Supplies the AppPreferences, the fifth argument. The fragment injector also stores an
     * AppPreferences.
     */
    public final Provider<AppPreferences> preferencesProvider;

    /**
     * Supplies the PreferencesStore, the sixth argument, named analytics in newInstance.
     */
    public final Provider<PreferencesStore> analyticsProvider;

    /**
     * Supplies the ListingTracker, the seventh argument. SearchAdvertsInteractorFactory and the
     * fragment injector also take a ListingTracker.
     */
    public final Provider<ListingTracker> searchConfigProvider;

    /**
     * Supplies the DispatcherProvider, the eighth argument. Both the favorites and the filter
     * repository factories also receive this type.
     */
    public final Provider<DispatcherProvider> dispatchersProvider;

    /**
     * Supplies the FilterRepository2, the ninth argument.
     */
    public final Provider<FilterRepository2> filterRepositoryProvider;

    /**
     * Supplies the LoginHandler, the tenth argument, named logger.
     */
    public final Provider<LoginHandler> loggerProvider;

    /**
     * Supplies the Clock2, the eleventh argument, named tracker.
     */
    public final Provider<Clock2> trackerProvider;

    /**
     * Supplies the ZalrezoAppUpdateManager, the twelfth argument.
     */
    public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

    /**
     * Supplies the AnalyticsTracker, the thirteenth argument, named session.
     */
    public final Provider<AnalyticsTracker> sessionProvider;

    /**
     * Supplies the AuthEvents, the last argument.
     */
    public final Provider<AuthEvents> authEventsProvider;

    /**
     * The providers are only stored here; none is asked for a value until get() runs.
     */
    public MarketListingVMFactory(Provider<ListingRepository> listingRepositoryProvider,
                                  Provider<LocaleSource> navigatorProvider,
                                  Provider<FavoritesListingRepository> favoritesRepositoryProvider,
                                  Provider<AppPreferencesCheck> localStorageProvider,
                                  Provider<AppPreferences> preferencesProvider,
                                  Provider<PreferencesStore> analyticsProvider,
                                  Provider<ListingTracker> searchConfigProvider,
                                  Provider<DispatcherProvider> dispatchersProvider,
                                  Provider<FilterRepository2> filterRepositoryProvider,
                                  Provider<LoginHandler> loggerProvider,
                                  Provider<Clock2> trackerProvider,
                                  Provider<ZalrezoAppUpdateManager> updateManagerProvider,
                                  Provider<AnalyticsTracker> sessionProvider,
                                  Provider<AuthEvents> authEventsProvider) {
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.searchConfigProvider = searchConfigProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.sessionProvider = sessionProvider;
        this.authEventsProvider = authEventsProvider;
    }

    public static MarketListingVMFactory create(Provider<ListingRepository> listingRepositoryProvider,
                                                Provider<LocaleSource> navigatorProvider,
                                                Provider<FavoritesListingRepository> favoritesRepositoryProvider,
                                                Provider<AppPreferencesCheck> localStorageProvider,
                                                Provider<AppPreferences> preferencesProvider,
                                                Provider<PreferencesStore> analyticsProvider,
                                                Provider<ListingTracker> searchConfigProvider,
                                                Provider<DispatcherProvider> dispatchersProvider,
                                                Provider<FilterRepository2> filterRepositoryProvider,
                                                Provider<LoginHandler> loggerProvider,
                                                Provider<Clock2> trackerProvider,
                                                Provider<ZalrezoAppUpdateManager> updateManagerProvider,
                                                Provider<AnalyticsTracker> sessionProvider,
                                                Provider<AuthEvents> authEventsProvider
    ) {
        return new MarketListingVMFactory(listingRepositoryProvider,
                navigatorProvider,
                favoritesRepositoryProvider,
                localStorageProvider,
                preferencesProvider,
                analyticsProvider,
                searchConfigProvider,
                dispatchersProvider,
                filterRepositoryProvider,
                loggerProvider,
                trackerProvider,
                updateManagerProvider,
                sessionProvider,
                authEventsProvider);
    }

    /**
     * Callers that hold all fourteen objects can build the view model directly. The argument order
     * must match the MarketListingVM constructor position by position, as listed here.
     */
    public static MarketListingVM newInstance(ListingRepository listingRepository,
                                              LocaleSource navigator,
                                              FavoritesListingRepository favoritesRepository,
                                              AppPreferencesCheck localStorage,
                                              AppPreferences preferences,
                                              PreferencesStore analytics,
                                              ListingTracker searchConfig,
                                              DispatcherProvider dispatchers,
                                              FilterRepository2 filterRepository,
                                              LoginHandler logger,
                                              Clock2 tracker,
                                              ZalrezoAppUpdateManager updateManager,
                                              AnalyticsTracker session,
                                              AuthEvents authEvents) {
        return new MarketListingVM(listingRepository,
                navigator,
                favoritesRepository,
                localStorage,
                preferences,
                analytics,
                searchConfig,
                dispatchers,
                filterRepository,
                logger,
                tracker,
                updateManager,
                session,
                authEvents);
    }

    @Override
    public MarketListingVM get() {
        // The providers are queried in declaration order, so if one throws, no later provider is
        // asked and no view model is built. Otherwise a new MarketListingVM is returned on each
        // call.
        return newInstance(listingRepositoryProvider.get(),
                navigatorProvider.get(),
                favoritesRepositoryProvider.get(),
                localStorageProvider.get(),
                preferencesProvider.get(),
                analyticsProvider.get(),
                searchConfigProvider.get(),
                dispatchersProvider.get(),
                filterRepositoryProvider.get(),
                loggerProvider.get(),
                trackerProvider.get(),
                updateManagerProvider.get(),
                sessionProvider.get(),
                authEventsProvider.get());
    }
}
