package by.zalrezo.daldador.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SearchRepository from five dependencies, one of which is FavoritesRepository. This
 * binding therefore also needs everything FavoritesRepository needs.
 */
public final class FavoriteAdvertsModule_ProvideSearchRepositoryFactory
    implements Factory<SearchRepository> {
  private final FavoriteAdvertsModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> moshiProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * The parameter order here must match the order in provideInstance and create. The five provider
   * types are all distinct, so a swap fails to compile rather than miswiring.
   */
  public FavoriteAdvertsModule_ProvideSearchRepositoryFactory(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
    this.localeProvider = localeProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider);
  }

  public static SearchRepository provideInstance(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Each provider is called once per get(), from left to right. If one throws, the later
    // providers are not called and the module is never reached.
    return proxyProvideSearchRepository(module, networkApiProvider.get(), moshiProvider.get(), localeProvider.get(), accountInfoProvider.get(), favoritesRepositoryProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideSearchRepositoryFactory create(
      FavoriteAdvertsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider, Provider<AppLocale> localeProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoriteAdvertsModule_ProvideSearchRepositoryFactory(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider);
  }

  public static SearchRepository proxyProvideSearchRepository(FavoriteAdvertsModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshiProvider, AppLocale locale,
      AccountInfoProvider accountInfoProvider, FavoritesRepository favoritesRepository) {
    // A null repository becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchRepository(networkApi, moshiProvider, locale, accountInfoProvider, favoritesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
