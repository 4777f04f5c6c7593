/*
 * Creates FavoriteAdvertsVM instances for Dagger from four providers: the adverts repository, the
 * favorites repository, the schedulers provider and the authorization API. The constructor and
 * create only store the providers, so nothing is resolved until get is called. get delegates to
 * the static provideInstance, which pulls one value from each provider and passes them to the view
 * model in constructor order. newFavoriteAdvertsVM does the same with values the caller already
 * holds.
 */
package by.zalrezo.daldador.ui;

import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteAdvertsVM_Factory implements Factory<FavoriteAdvertsVM> {
  private final Provider<FavoriteAdvertsRepository> favoriteAdvertsRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthorizationApi> authorizationProvider;

  public FavoriteAdvertsVM_Factory(
      Provider<FavoriteAdvertsRepository> favoriteAdvertsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationApi> authorizationProvider) {
    this.favoriteAdvertsRepositoryProvider = favoriteAdvertsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.authorizationProvider = authorizationProvider;
  }

  @Override
  public FavoriteAdvertsVM get() {
    // The factory keeps no instance, so every get call returns a new, distinct view model.
    return provideInstance(favoriteAdvertsRepositoryProvider, favoritesRepositoryProvider, schedulersProvider, authorizationProvider);
  }

  public static FavoriteAdvertsVM provideInstance(
      Provider<FavoriteAdvertsRepository> favoriteAdvertsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationApi> authorizationProvider) {
    // Java evaluates arguments left to right, so the providers run in this order. If a later
    // provider throws, the earlier ones have already produced their values.
    return new FavoriteAdvertsVM(favoriteAdvertsRepositoryProvider.get(), favoritesRepositoryProvider.get(), schedulersProvider.get(), authorizationProvider.get());
  }

  public static FavoriteAdvertsVM_Factory create(
      Provider<FavoriteAdvertsRepository> favoriteAdvertsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationApi> authorizationProvider) {
    return new FavoriteAdvertsVM_Factory(favoriteAdvertsRepositoryProvider, favoritesRepositoryProvider, schedulersProvider, authorizationProvider);
  }

  /**
   * The arguments must stay in the same order as the FavoriteAdvertsVM constructor parameters,
   * because it passes them straight through.
   */
  public static FavoriteAdvertsVM newFavoriteAdvertsVM(
      FavoriteAdvertsRepository favoriteAdvertsRepository, FavoritesRepository favoritesRepository,
      SchedulersProvider schedulersProvider, AuthorizationApi authorizationApi) {
    return new FavoriteAdvertsVM(favoriteAdvertsRepository, favoritesRepository, schedulersProvider, authorizationApi);
  }
}
