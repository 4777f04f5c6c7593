/*
 * Produces a FavoritesRepository that depends on both a NetworkApi and a DispatchersProvider.
 * get() forwards to provideInstance, which resolves both providers, network first and dispatchers
 * second. proxyProvideFavoritesRepository then passes them to the module's
 * provideFavoritesRepository and rejects a null result. create() wires the module and the two
 * providers into a new factory.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideFavoritesRepositoryFactory
    implements Factory<FavoritesRepository> {
  private final FavoriteAdvertsModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteAdvertsModule_ProvideFavoritesRepositoryFactory(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  /**
   * Both providers are resolved on every call, so each get() makes one request to each of them
   * before the module method runs.
   */
  public static FavoritesRepository provideInstance(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideFavoritesRepository(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideFavoritesRepositoryFactory create(
      FavoriteAdvertsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteAdvertsModule_ProvideFavoritesRepositoryFactory(module, networkApiProvider, dispatchersProvider);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null.
   */
  public static FavoritesRepository proxyProvideFavoritesRepository(FavoriteAdvertsModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
