/*
 * Builds a SearchRepository from a NetworkApi, an AdsMoshiProvider, an AppLocale, an
 * AccountInfoProvider, a FavoritesRepository and UserProfileFeatureDependencies, all passed to the
 * module's provideSearchRepository. The constructor and create store the module and the six
 * providers. get() hands them to provideInstance, which unwraps each one and calls
 * proxyProvideSearchRepository, the single place where the module is invoked and its result
 * null-checked. Adding or removing a dependency means changing the fields, the constructor,
 * create, provideInstance and proxyProvideSearchRepository together, because each repeats the same
 * parameter list.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import userprofile.shop.di.UserProfileFeatureDependencies;

/**
 * Supplies SearchRepository from six dependencies, all resolved on each get() call. Nothing is
 * cached, so every call makes six provider lookups and one module call.
 */
public final class UserProfileModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> moshiProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<UserProfileFeatureDependencies> dependenciesProvider;

  public UserProfileModule_ProvideSearchRepositoryFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<UserProfileFeatureDependencies> dependenciesProvider) {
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
    // The fields are passed in the order the constructor stored them. provideInstance does the
    // unwrapping, so get() itself resolves nothing.
    return provideInstance(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider, dependenciesProvider);
  }

  public static SearchRepository provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<UserProfileFeatureDependencies> dependenciesProvider) {
    // The six lookups run left to right, from NetworkApi first to UserProfileFeatureDependencies
    // last. If one throws, the lookups after it are not made and the module is not called.
    return proxyProvideSearchRepository(module, networkApiProvider.get(), moshiProvider.get(), localeProvider.get(), accountInfoProvider.get(), favoritesRepositoryProvider.get(), dependenciesProvider.get());
  }

  public static UserProfileModule_ProvideSearchRepositoryFactory create(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider,
      Provider<AppLocale> localeProvider, Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<UserProfileFeatureDependencies> dependenciesProvider) {
    return new UserProfileModule_ProvideSearchRepositoryFactory(module, networkApiProvider, moshiProvider, localeProvider, accountInfoProvider, favoritesRepositoryProvider, dependenciesProvider);
  }

  /**
   * Every argument here is an already resolved value; for example, localeProvider is an AppLocale
   * and moshiProvider is an AdsMoshiProvider. No Provider is consulted inside this method.
   */
  public static SearchRepository proxyProvideSearchRepository(UserProfileModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshiProvider, AppLocale localeProvider,
      AccountInfoProvider accountInfoProvider, FavoritesRepository favoritesRepository,
      UserProfileFeatureDependencies dependencies) {
    // A null SearchRepository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchRepository(networkApi, moshiProvider, localeProvider, accountInfoProvider, favoritesRepository, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
