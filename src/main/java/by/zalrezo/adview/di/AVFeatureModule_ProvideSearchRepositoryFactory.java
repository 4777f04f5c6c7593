/*
 * Builds a SearchRepository from six inputs passed to the module's provideSearchRepository:
 * network layer, JSON adapter source, locale, account info, a FavoritesRepository and the
 * AdViewDependencies. get hands all six providers to the static provideInstance, which resolves
 * them in parameter order and passes the values to the proxy method that calls the module. The
 * FavoritesRepository arrives through a provider like the others, so whatever lies behind that
 * provider is resolved during each get. The factory holds no repository, so every get repeats all
 * six lookups and the module call, and a null result is refused.
 */
package by.zalrezo.adview.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import adview.injection.AdViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * The module whose provideSearchRepository builds the result; it is stored as given, with no
   * null check here.
   */
  private final AVFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> moshiProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  /**
   * Gives the search repository access to favourites; resolving it may run that repository's own
   * construction chain.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Resolved last of the six on each get.
   */
  private final Provider<AdViewDependencies> dependenciesProvider;

  public AVFeatureModule_ProvideSearchRepositoryFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider, Provider<AppLocale> localeProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
    this.localeProvider = localeProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SearchRepository get() {
    // Forwards all providers unresolved; the lookups happen inside provideInstance.
    return provideInstance(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider, dependenciesProvider);
  }

  public static SearchRepository provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // Evaluated left to right: network, moshi, locale, account info, favourites, dependencies. If,
    // say, the locale provider throws, the account, favourites and dependencies providers are
    // never queried and the module is not called.
    return proxyProvideSearchRepository(module, networkApiProvider.get(), moshiProvider.get(), localeProvider.get(), accountInfoProvider.get(), favoritesRepositoryProvider.get(), dependenciesProvider.get());
  }

  public static AVFeatureModule_ProvideSearchRepositoryFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider, Provider<AppLocale> localeProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // Only stores the seven arguments; no provider is touched at creation time.
    return new AVFeatureModule_ProvideSearchRepositoryFactory(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider, dependenciesProvider);
  }

  public static SearchRepository proxyProvideSearchRepository(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshi, AppLocale locale,
      AccountInfoProvider accountInfo, FavoritesRepository favoritesRepository, AdViewDependencies dependencies) {
    // Throws a NullPointerException with this message if provideSearchRepository returns null, so
    // callers never see a null repository.
    return Preconditions.<SearchRepository>checkNotNull(instance.provideSearchRepository(networkApi, moshi, locale, accountInfo, favoritesRepository, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
