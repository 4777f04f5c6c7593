/*
 * Builds FavoritesRepository objects for Dagger. The constructor or create stores seven providers.
 * Each get call pulls one value from every provider and hands them to newInstance, which calls the
 * repository constructor with the same seven arguments in the same order. The factory keeps no
 * state besides the providers and never holds a repository itself.
 */
package by.zalrezo.favorites.backend;

import analytics.AnalyticsTracker;

import analytics2.FavoriteTracker;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.FavoritesCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

public final class FavoritesRepositoryFactory implements Factory<FavoritesRepository> {
    public final Provider<FavoritesApi> favoritesApiProvider;

    public final Provider<FavoritesApiNew> favoritesApiNewProvider;

    /**
     * Supplies FavoriteTracker values, passed third as the account argument.
     */
    public final Provider<FavoriteTracker> accountProvider;

    public final Provider<AnalyticsTracker> networkProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public final Provider<FavoritesCache> cacheProvider;

    /**
     * Supplies AppPreferencesCheck values, passed last as the ads argument.
     */
    public final Provider<AppPreferencesCheck> adsProvider;

    public FavoritesRepositoryFactory(Provider<FavoritesApi> favoritesApiProvider,
            Provider<FavoritesApiNew> favoritesApiNewProvider,
            Provider<FavoriteTracker> accountProvider,
            Provider<AnalyticsTracker> networkProvider,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<FavoritesCache> cacheProvider,
            Provider<AppPreferencesCheck> adsProvider) {
        this.favoritesApiProvider = favoritesApiProvider;
        this.favoritesApiNewProvider = favoritesApiNewProvider;
        this.accountProvider = accountProvider;
        this.networkProvider = networkProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.cacheProvider = cacheProvider;
        this.adsProvider = adsProvider;
    }

    @Override
    public FavoritesRepository get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order. If one throws, the later ones are never asked and no repository is built. No
        // caching happens here: every call constructs a new repository.
        return newInstance(favoritesApiProvider.get(), favoritesApiNewProvider.get(), accountProvider.get(), networkProvider.get(), dispatchersProvider.get(), cacheProvider.get(), adsProvider.get());
    }

    public static FavoritesRepositoryFactory create(
            Provider<FavoritesApi> favoritesApiProvider,
            Provider<FavoritesApiNew> favoritesApiNewProvider,
            Provider<FavoriteTracker> accountProvider,
            Provider<AnalyticsTracker> networkProvider,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<FavoritesCache> cacheProvider,
            Provider<AppPreferencesCheck> adsProvider) {
        return new FavoritesRepositoryFactory(favoritesApiProvider, favoritesApiNewProvider, accountProvider, networkProvider, dispatchersProvider, cacheProvider, adsProvider);
    }

    /**
     * Static, so callers that already hold the seven values can skip the providers. It adds no
     * checks and passes each value straight to the constructor.
     */
    public static FavoritesRepository newInstance(FavoritesApi favoritesApi,
            FavoritesApiNew favoritesApiNew, FavoriteTracker account,
            AnalyticsTracker network, DispatcherProvider dispatchers,
            FavoritesCache cache, AppPreferencesCheck ads) {
        return new FavoritesRepository(favoritesApi, favoritesApiNew, account, network, dispatchers, cache, ads);
    }
}
