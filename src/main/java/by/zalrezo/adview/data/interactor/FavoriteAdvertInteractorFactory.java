/*
 * Builds FavoriteAdvertInteractor objects for Dagger from two providers. The constructor or create
 * stores them, and get() resolves both and passes them through newInstance to the interactor
 * constructor.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.favorites.backend.FavoritesRepository;
import preferences.AppPreferencesCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteAdvertInteractorFactory implements Factory<FavoriteAdvertInteractor> {
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Holds a Provider of AppPreferencesCheck, and newInstance passes its value as the
     * interactor's second constructor argument under the parameter name userRepository.
     */
    public final Provider<AppPreferencesCheck> userRepositoryProvider;

    public FavoriteAdvertInteractorFactory(Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider) {
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static FavoriteAdvertInteractorFactory create(Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<AppPreferencesCheck> userRepositoryProvider) {
        return new FavoriteAdvertInteractorFactory(favoritesRepositoryProvider, userRepositoryProvider);
    }

    public static FavoriteAdvertInteractor newInstance(FavoritesRepository favoritesRepository,
        AppPreferencesCheck userRepository) {
        return new FavoriteAdvertInteractor(favoritesRepository, userRepository);
    }

    @Override
    public FavoriteAdvertInteractor get() {
        // The favorites provider is resolved before the preferences provider, following Java's
        // left-to-right argument order.
        return newInstance(favoritesRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
