/*
 * Builds a FavoriteAdvertsApi from a NetworkApi. get() hands the module and the NetworkApi
 * provider to provideInstance, which resolves the NetworkApi and passes it to the module's
 * provideFavoriteAdvertsApi through proxyProvideFavoriteAdvertsApi. The result is checked for null
 * before it is returned.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.daldador.backend.FavoriteAdvertsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideFavoriteAdvertsApiFactory
    implements Factory<FavoriteAdvertsApi> {
  private final FavoriteAdvertsModule module;

  /**
   * Held as a Provider rather than a NetworkApi, so the dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public FavoriteAdvertsModule_ProvideFavoriteAdvertsApiFactory(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public FavoriteAdvertsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static FavoriteAdvertsApi provideInstance(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideFavoriteAdvertsApi(module, networkApiProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideFavoriteAdvertsApiFactory create(
      FavoriteAdvertsModule module, Provider<NetworkApi> networkApiProvider) {
    return new FavoriteAdvertsModule_ProvideFavoriteAdvertsApiFactory(module, networkApiProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static FavoriteAdvertsApi proxyProvideFavoriteAdvertsApi(FavoriteAdvertsModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideFavoriteAdvertsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
