/*
 * Builds FavoritesSubscriptionsVM instances from five dependencies: schedulers, the subscriptions
 * repository, the favorites repository, the tracker and the authorization API. The instance form
 * stores one Provider per dependency, and its get() resolves all of them through provideInstance.
 * The static create method wraps providers in a new factory. newFavoritesSubscriptionsVM skips the
 * providers and takes dependencies that are already resolved. Every path ends in the same
 * constructor call, with the arguments in the same order.
 */
package by.zalrezo.favorites.subscriptions.ui;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.favorites.subscriptions.analytics.FavoritesSubscriptionsTracker;
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepository;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSubscriptionsVM_Factory implements Factory<FavoritesSubscriptionsVM> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FavoritesSubscriptionsRepository> favoritesSubscriptionsRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<FavoritesSubscriptionsTracker> favoritesSubscriptionsTrackerProvider;

  private final Provider<AuthorizationApi> authorizationApiProvider;

  public FavoritesSubscriptionsVM_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesSubscriptionsRepository> favoritesSubscriptionsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoritesSubscriptionsTracker> favoritesSubscriptionsTrackerProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.favoritesSubscriptionsRepositoryProvider = favoritesSubscriptionsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoritesSubscriptionsTrackerProvider = favoritesSubscriptionsTrackerProvider;
    this.authorizationApiProvider = authorizationApiProvider;
  }

  @Override
  public FavoritesSubscriptionsVM get() {
    // Each get() builds a new view model, because provideInstance calls the constructor every time
    // and caches nothing. Any reuse of one view model has to be handled by the caller.
    return provideInstance(schedulersProvider, favoritesSubscriptionsRepositoryProvider, favoritesRepositoryProvider, favoritesSubscriptionsTrackerProvider, authorizationApiProvider);
  }

  public static FavoritesSubscriptionsVM provideInstance(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesSubscriptionsRepository> favoritesSubscriptionsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoritesSubscriptionsTracker> favoritesSubscriptionsTrackerProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // Every provider is resolved at the moment of construction, in constructor-parameter order. If
    // one provider's get() fails, no view model is returned.
    return new FavoritesSubscriptionsVM(schedulersProvider.get(), favoritesSubscriptionsRepositoryProvider.get(), favoritesRepositoryProvider.get(), favoritesSubscriptionsTrackerProvider.get(), authorizationApiProvider.get());
  }

  public static FavoritesSubscriptionsVM_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesSubscriptionsRepository> favoritesSubscriptionsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoritesSubscriptionsTracker> favoritesSubscriptionsTrackerProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    return new FavoritesSubscriptionsVM_Factory(schedulersProvider, favoritesSubscriptionsRepositoryProvider, favoritesRepositoryProvider, favoritesSubscriptionsTrackerProvider, authorizationApiProvider);
  }

  /**
   * Use this when the dependencies are already in hand. The argument order must stay in step with
   * the FavoritesSubscriptionsVM constructor, just as in provideInstance.
   */
  public static FavoritesSubscriptionsVM newFavoritesSubscriptionsVM(SchedulersProvider schedulersProvider,
      FavoritesSubscriptionsRepository favoritesSubscriptionsRepository,
      FavoritesRepository favoritesRepository,
      FavoritesSubscriptionsTracker favoritesSubscriptionsTracker,
      AuthorizationApi authorizationApi) {
    return new FavoritesSubscriptionsVM(schedulersProvider, favoritesSubscriptionsRepository, favoritesRepository, favoritesSubscriptionsTracker, authorizationApi);
  }
}
