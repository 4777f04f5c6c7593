/*
 * Builds a FavoriteAdvertInteractor around a single FavoritesRepository, taken from the stored
 * provider each time get() runs. newFavoriteAdvertInteractor accepts the repository directly
 * instead.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.favorites.backend.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteAdvertInteractor_Factory implements Factory<FavoriteAdvertInteractor> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoriteAdvertInteractor_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoriteAdvertInteractor get() {
    return provideInstance(favoritesRepositoryProvider);
  }

  public static FavoriteAdvertInteractor provideInstance(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Nothing is cached here, so two get() calls make two interactors. They share a repository
    // only if the provider returns the same one.
    return new FavoriteAdvertInteractor(favoritesRepositoryProvider.get());
  }

  public static FavoriteAdvertInteractor_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoriteAdvertInteractor_Factory(favoritesRepositoryProvider);
  }

  public static FavoriteAdvertInteractor newFavoriteAdvertInteractor(
      FavoritesRepository favoritesRepository) {
    return new FavoriteAdvertInteractor(favoritesRepository);
  }
}
