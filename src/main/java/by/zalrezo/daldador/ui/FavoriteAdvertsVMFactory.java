/*
 * Builds FavoriteAdvertsVM objects from eight providers. The constructor and create() keep the
 * providers without resolving them. get() resolves all of them in field order and passes the
 * results to newInstance(), which constructs a new view model on every call. Any sharing of the
 * underlying repositories or preferences comes from the providers themselves. The field order
 * matches the view model constructor, and both must change together.
 */
package by.zalrezo.daldador.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository;
import by.zalrezo.favorites.backend.FavoritesRepository;

import auth4.LoginHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

import uuid.UuidCache;

public final class FavoriteAdvertsVMFactory implements Factory<FavoriteAdvertsVM> {
  /**
   * Supplies the FavoriteAdvertsRepository, which is itself built per get() by its own factory
   * unless the provider caches it.
   */
  public final Provider<FavoriteAdvertsRepository> repositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Supplies the AppPreferencesCheck that reaches the view model as its session argument.
   */
  public final Provider<AppPreferencesCheck> sessionProvider;

  /**
   * Supplies the LoginHandler that reaches the view model as its sync argument.
   */
  public final Provider<LoginHandler> syncProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the UuidCache that reaches the view model as its uuidCache argument.
   */
  public final Provider<UuidCache> navigationProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public FavoriteAdvertsVMFactory(
      Provider<FavoriteAdvertsRepository> repositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppPreferencesCheck> sessionProvider,
      Provider<LoginHandler> syncProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UuidCache> navigationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AuthEvents> authEventsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.preferencesProvider = preferencesProvider;
    this.authEventsProvider = authEventsProvider;
  }

  /**
   * Each provider is queried exactly once, left to right. An exception from any of them aborts
   * creation before the later providers are queried.
   */
  @Override
  public FavoriteAdvertsVM get() {
    return newInstance(repositoryProvider.get(), favoritesRepositoryProvider.get(), sessionProvider.get(), syncProvider.get(), analyticsProvider.get(), navigationProvider.get(), preferencesProvider.get(), authEventsProvider.get());
  }

  /**
   * Only wraps the constructor, so no dependency is resolved at this point.
   */
  public static FavoriteAdvertsVMFactory create(
      Provider<FavoriteAdvertsRepository> repositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppPreferencesCheck> sessionProvider,
      Provider<LoginHandler> syncProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UuidCache> navigationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AuthEvents> authEventsProvider) {
    return new FavoriteAdvertsVMFactory(repositoryProvider, favoritesRepositoryProvider, sessionProvider, syncProvider, analyticsProvider, navigationProvider, preferencesProvider, authEventsProvider);
  }

  /**
   * Builds the view model directly from resolved objects, bypassing the providers. The arguments
   * are not checked and keep this positional order.
   */
  public static FavoriteAdvertsVM newInstance(FavoriteAdvertsRepository repository,
      FavoritesRepository favoritesRepository, AppPreferencesCheck session, LoginHandler sync,
      AnalyticsTracker analyticsTracker, UuidCache uuidCache, AppPreferences preferences,
      AuthEvents mAuthEvents) {
    return new FavoriteAdvertsVM(repository, favoritesRepository, session, sync, analyticsTracker, uuidCache, preferences, mAuthEvents);
  }
}
