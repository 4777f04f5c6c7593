/*
 * Builds FavoritesListingRepository objects for Dagger from a FavoritesRepository, a
 * DispatcherProvider and an AppPreferencesCheck. create() stores the three providers, and get()
 * resolves them in that order and passes them to newInstance, which calls the constructor. Every
 * get() produces a new repository.
 */
package by.zalrezo.market.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

public final class FavoritesListingRepositoryFactory implements Factory<FavoritesListingRepository> {
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Supplies the DispatcherProvider passed as dispatchers. The same type is also requested by
     * the FilterRepository2 and MarketListingVM factories.
     */
    public final Provider<DispatcherProvider> dispatchersProvider;

    /**
     * Supplies the AppPreferencesCheck passed as localStorage. MarketListingVMFactory requests the
     * same type, and whether both receive one instance is decided by the binding, not here.
     */
    public final Provider<AppPreferencesCheck> localStorageProvider;

    public FavoritesListingRepositoryFactory(Provider<FavoritesRepository> favoritesRepositoryProvider,
                                             Provider<DispatcherProvider> dispatchersProvider,
                                             Provider<AppPreferencesCheck> localStorageProvider) {
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.localStorageProvider = localStorageProvider;
    }

    public static FavoritesListingRepositoryFactory create(Provider<FavoritesRepository> favoritesRepositoryProvider,
                                                           Provider<DispatcherProvider> dispatchersProvider,
                                                           Provider<AppPreferencesCheck> localStorageProvider) {
        return new FavoritesListingRepositoryFactory(favoritesRepositoryProvider,
                dispatchersProvider,
                localStorageProvider);
    }

    /**
     * The parameter order mirrors the constructor: favorites source, dispatchers, then
     * localStorage.
     */
    public static FavoritesListingRepository newInstance(FavoritesRepository favoritesRepository, DispatcherProvider dispatchers, AppPreferencesCheck localStorage) {
        return new FavoritesListingRepository(favoritesRepository,
                dispatchers,
                localStorage);
    }

    @Override
    public FavoritesListingRepository get() {
        return newInstance(favoritesRepositoryProvider.get(),
                dispatchersProvider.get(),
                localStorageProvider.get());
    }
}
