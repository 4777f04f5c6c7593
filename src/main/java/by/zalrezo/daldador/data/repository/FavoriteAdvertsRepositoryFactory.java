/*
 * Builds FavoriteAdvertsRepository objects for the dependency graph from nine providers. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 * get() asks every provider for a value and hands the nine results to newInstance(), which
 * constructs a new repository on each call. Whether those arguments are shared between
 * repositories depends on the providers, not on this class. The fields and the parameters of both
 * static methods keep the same order as the repository constructor, and that order must stay in
 * step with it.
 */
package by.zalrezo.daldador.data.repository;

import app.device.LocaleSource;
import app.resources.StringProvider;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.daldador.backend.FavoriteAdvertsApi;
import by.zalrezo.favorites.backend.FavoritesApiNew;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

public final class FavoriteAdvertsRepositoryFactory implements Factory<FavoriteAdvertsRepository> {
  /**
   * Supplies the DefaultSearchRepository that the repository receives as its first constructor
   * argument.
   */
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  public final Provider<FavoriteAdvertsApi> apiProvider;

  public final Provider<FavoritesApiNew> favoritesApiProvider;

  /**
   * Supplies the AppPreferencesCheck that newInstance() receives as its session parameter.
   */
  public final Provider<AppPreferencesCheck> sessionProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<ListingAdvert.Converter> converterProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Supplies the LocaleSource that newInstance() receives as its anlaytics parameter; the object
   * is a LocaleSource whatever the field is called.
   */
  public final Provider<LocaleSource> analyticsProvider;

  /**
   * Supplies the StringProvider that newInstance() receives as its config parameter.
   */
  public final Provider<StringProvider> configProvider;

  public FavoriteAdvertsRepositoryFactory(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<FavoriteAdvertsApi> apiProvider,
      Provider<FavoritesApiNew> favoritesApiProvider,
      Provider<AppPreferencesCheck> sessionProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ListingAdvert.Converter> converterProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LocaleSource> analyticsProvider,
      Provider<StringProvider> configProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.apiProvider = apiProvider;
    this.favoritesApiProvider = favoritesApiProvider;
    this.sessionProvider = sessionProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.converterProvider = converterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried once each in
   * declaration order. If one throws, construction stops and no provider after it is queried.
   */
  @Override
  public FavoriteAdvertsRepository get() {
    return newInstance(searchRepositoryProvider.get(), apiProvider.get(), favoritesApiProvider.get(), sessionProvider.get(), favoritesRepositoryProvider.get(), converterProvider.get(), dispatchersProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  /**
   * Does the same as the constructor and resolves no provider.
   */
  public static FavoriteAdvertsRepositoryFactory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<FavoriteAdvertsApi> apiProvider,
      Provider<FavoritesApiNew> favoritesApiProvider,
      Provider<AppPreferencesCheck> sessionProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ListingAdvert.Converter> converterProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LocaleSource> analyticsProvider,
      Provider<StringProvider> configProvider) {
    return new FavoriteAdvertsRepositoryFactory(searchRepositoryProvider, apiProvider, favoritesApiProvider, sessionProvider, favoritesRepositoryProvider, converterProvider, dispatchersProvider, analyticsProvider, configProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller that holds all nine objects can build a
   * repository without providers. No argument is checked here, and a null is passed straight on to
   * the repository constructor.
   */
  public static FavoriteAdvertsRepository newInstance(DefaultSearchRepository searchRepository,
      FavoriteAdvertsApi api, FavoritesApiNew fan, AppPreferencesCheck session,
      FavoritesRepository favoritesRepository, ListingAdvert.Converter converter,
      DispatcherProvider dispatchers, LocaleSource anlaytics, StringProvider config) {
    return new FavoriteAdvertsRepository(searchRepository, api, fan, session, favoritesRepository, converter, dispatchers, anlaytics, config);
  }
}
