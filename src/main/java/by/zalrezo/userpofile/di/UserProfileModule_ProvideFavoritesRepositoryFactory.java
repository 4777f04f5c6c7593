/*
 * Builds a FavoritesRepository from a NetworkApi and a DispatchersProvider by calling the module's
 * provideFavoritesRepository. The two Provider fields are stored at construction and read only
 * inside provideInstance, so their values are fetched fresh on each get(). create and the
 * constructor are two equivalent ways to build the factory. proxyProvideFavoritesRepository is the
 * single point that calls the module and rejects a null result.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public UserProfileModule_ProvideFavoritesRepositoryFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  public static FavoritesRepository provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    // Java evaluates arguments left to right, so the NetworkApi is resolved before the
    // DispatchersProvider. If the first lookup throws, the second is never made and the module is
    // not called.
    return proxyProvideFavoritesRepository(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static UserProfileModule_ProvideFavoritesRepositoryFactory create(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new UserProfileModule_ProvideFavoritesRepositoryFactory(module, networkApiProvider, dispatchersProvider);
  }

  public static FavoritesRepository proxyProvideFavoritesRepository(UserProfileModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    // A null repository from the module becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
