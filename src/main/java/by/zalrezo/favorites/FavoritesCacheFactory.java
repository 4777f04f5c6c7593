/*
 * Builds FavoritesCache objects from a LoginHandler, a FavoritesApi, a FavoritesApiNew and an
 * AppPreferencesCheck. The four providers are stored at construction and resolved only inside
 * get(), once each per call and in field order. newInstance() passes the four values positionally
 * to the cache constructor, so each get() yields a separate cache object. Any single shared cache
 * has to come from how this factory or its result is scoped elsewhere in the graph.
 */
package by.zalrezo.favorites;

import by.zalrezo.favorites.backend.FavoritesApi;
import by.zalrezo.favorites.backend.FavoritesApiNew;

import auth4.LoginHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

public final class FavoritesCacheFactory implements Factory<FavoritesCache> {
  /**
   * Supplies the LoginHandler that the cache receives as its dataSource argument.
   */
  public final Provider<LoginHandler> dataSourceProvider;

  public final Provider<FavoritesApi> apiProvider;

  /**
   * FavoritesApiNew is a separate type from FavoritesApi, and the cache is given both.
   */
  public final Provider<FavoritesApiNew> favoritesApiProvider;

  public final Provider<AppPreferencesCheck> sessionProvider;

  public FavoritesCacheFactory(Provider<LoginHandler> dataSourceProvider,
      Provider<FavoritesApi> apiProvider,
      Provider<FavoritesApiNew> favoritesApiProvider,
      Provider<AppPreferencesCheck> sessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.favoritesApiProvider = favoritesApiProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Provider calls run left to right, so an exception from one skips every provider after it.
   */
  @Override
  public FavoritesCache get() {
    return newInstance(dataSourceProvider.get(), apiProvider.get(), favoritesApiProvider.get(), sessionProvider.get());
  }

  public static FavoritesCacheFactory create(
      Provider<LoginHandler> dataSourceProvider,
      Provider<FavoritesApi> apiProvider,
      Provider<FavoritesApiNew> favoritesApiProvider,
      Provider<AppPreferencesCheck> sessionProvider) {
    return new FavoritesCacheFactory(dataSourceProvider, apiProvider, favoritesApiProvider, sessionProvider);
  }

  /**
   * Builds a cache directly from resolved objects. Nothing is validated, so null arguments reach
   * the constructor unchanged.
   */
  public static FavoritesCache newInstance(LoginHandler dataSource, FavoritesApi api,
      FavoritesApiNew favoritesApiNew, AppPreferencesCheck session) {
    return new FavoritesCache(dataSource, api, favoritesApiNew, session);
  }
}
