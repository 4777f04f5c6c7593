/*
 * Creates FavoritesListingRepository instances around a single FavoritesRepository dependency. The
 * provider is stored by the constructor or create and read only when get runs provideInstance. No
 * result is cached, so each get returns a new repository wrapping whatever the provider yields at
 * that moment.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.favorites.backend.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesListingRepository_Factory implements Factory<FavoritesListingRepository> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesListingRepository_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoritesListingRepository get() {
    return provideInstance(favoritesRepositoryProvider);
  }

  public static FavoritesListingRepository provideInstance(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesListingRepository(favoritesRepositoryProvider.get());
  }

  public static FavoritesListingRepository_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesListingRepository_Factory(favoritesRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a FavoritesRepository value.
   */
  public static FavoritesListingRepository newFavoritesListingRepository(
      FavoritesRepository favoritesRepository) {
    return new FavoritesListingRepository(favoritesRepository);
  }
}
