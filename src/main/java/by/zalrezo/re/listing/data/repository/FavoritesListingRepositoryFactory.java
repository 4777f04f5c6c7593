/*
 * Builds FavoritesListingRepository for Dagger from three providers: the favorites backend
 * repository, a coroutine DispatcherProvider and an AppPreferencesCheck. The constructor and the
 * static create method only store these providers. The get method resolves them in constructor
 * order and passes them through newInstance.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;

import preferences.AppPreferencesCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesListingRepositoryFactory implements Factory<FavoritesListingRepository> {
  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * Despite its name, this field supplies an AppPreferencesCheck, which reaches the repository
   * constructor as its third argument, named user.
   */
  public final Provider<AppPreferencesCheck> userProvider;

  public FavoritesListingRepositoryFactory(Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<AppPreferencesCheck> userProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.userProvider = userProvider;
  }

  @Override
  public FavoritesListingRepository get() {
    // Nothing is resolved until this call, and a new repository is created each time.
    return newInstance(favoritesRepositoryProvider.get(), coroutineDispatcherProvider.get(), userProvider.get());
  }

  public static FavoritesListingRepositoryFactory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<AppPreferencesCheck> userProvider) {
    return new FavoritesListingRepositoryFactory(favoritesRepositoryProvider, coroutineDispatcherProvider, userProvider);
  }

  public static FavoritesListingRepository newInstance(FavoritesRepository favoritesRepository,
      DispatcherProvider coroutineDispatcher, AppPreferencesCheck user) {
    // Direct construction without providers; the argument order must stay favorites repository,
    // dispatcher, preferences check to match the constructor.
    return new FavoritesListingRepository(favoritesRepository, coroutineDispatcher, user);
  }
}
