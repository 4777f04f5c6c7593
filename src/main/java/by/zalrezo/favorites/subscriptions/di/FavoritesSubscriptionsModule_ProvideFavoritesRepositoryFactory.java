/*
 * Supplies a FavoritesRepository built by the module from a NetworkApi and a DispatchersProvider.
 * get() hands both Providers to provideInstance, which resolves them at call time and passes the
 * values to proxyProvideFavoritesRepository. That method calls the module and rejects a null
 * result. Nothing is cached here, so each get() resolves both dependencies and calls the module
 * again.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoritesSubscriptionsModule_ProvideFavoritesRepositoryFactory(
      FavoritesSubscriptionsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  /**
   * The NetworkApi Provider is resolved before the DispatchersProvider, because Java evaluates
   * arguments left to right. If the first get() throws, the second is never called.
   */
  public static FavoritesRepository provideInstance(FavoritesSubscriptionsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideFavoritesRepository(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideFavoritesRepositoryFactory create(
      FavoritesSubscriptionsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoritesSubscriptionsModule_ProvideFavoritesRepositoryFactory(module, networkApiProvider, dispatchersProvider);
  }

  /**
   * Can be called with values already in hand, bypassing the Providers. The result still goes
   * through the non-null check.
   */
  public static FavoritesRepository proxyProvideFavoritesRepository(
      FavoritesSubscriptionsModule instance, NetworkApi networkApi,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
