/*
 * Supplies a RibbonsApi created from a NetworkApi. get() calls provideInstance, which resolves the
 * NetworkApi from its provider and passes it through proxyProvidesRibbonsApi to the module's
 * providesRibbonsApi, rejecting a null result.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.ribbons.backend.RibbonsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvidesRibbonsApiFactory implements Factory<RibbonsApi> {
  private final FavoriteAdvertsModule module;

  /**
   * Resolved only when get() runs, so building the factory does not need a NetworkApi yet.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public FavoriteAdvertsModule_ProvidesRibbonsApiFactory(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RibbonsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static RibbonsApi provideInstance(FavoriteAdvertsModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesRibbonsApi(module, networkApiProvider.get());
  }

  /**
   * create() only wraps its arguments; neither the module nor the provider is called until get().
   */
  public static FavoriteAdvertsModule_ProvidesRibbonsApiFactory create(
      FavoriteAdvertsModule module, Provider<NetworkApi> networkApiProvider) {
    return new FavoriteAdvertsModule_ProvidesRibbonsApiFactory(module, networkApiProvider);
  }

  /**
   * Throws NullPointerException with the message below if providesRibbonsApi returns null.
   */
  public static RibbonsApi proxyProvidesRibbonsApi(FavoriteAdvertsModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesRibbonsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
