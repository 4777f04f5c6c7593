package by.zalrezo.re.listing.di;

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
 * Every get() resolves all five dependency providers and calls provideSearchRepository again. Any
 * sharing of a single repository depends on whatever wraps this factory.
 */
public final class ListingModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final ListingModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> moshiProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public ListingModule_ProvideSearchRepositoryFactory(ListingModule module,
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

  public static SearchRepository provideInstance(ListingModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order: network
    // API first, favorites repository last. Reordering the arguments changes the order in which
    // dependencies are built.
    return proxyProvideSearchRepository(module, networkApiProvider.get(), moshiProvider.get(), localeProvider.get(), accountInfoProvider.get(), favoritesRepositoryProvider.get());
  }

  /**
   * Only stores the module and providers. Nothing is resolved until get() is called.
   */
  public static ListingModule_ProvideSearchRepositoryFactory create(ListingModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new ListingModule_ProvideSearchRepositoryFactory(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider);
  }

  public static SearchRepository proxyProvideSearchRepository(ListingModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshiProvider, AppLocale locale,
      AccountInfoProvider accountInfo, FavoritesRepository favoritesRepository) {
    // A null repository from the module throws NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideSearchRepository(networkApi, moshiProvider, locale, accountInfo, favoritesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
