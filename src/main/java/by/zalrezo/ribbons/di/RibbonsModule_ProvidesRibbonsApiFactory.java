/*
 * Adapts RibbonsModule.providesRibbonsApi to a Factory. Each get() pulls a NetworkApi from its
 * provider, passes it to the module and throws NullPointerException on a null RibbonsApi. Nothing
 * is kept, so repeated get() calls call the module again unless the caller wraps this factory.
 */
package by.zalrezo.ribbons.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.ribbons.backend.RibbonsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsApiFactory implements Factory<RibbonsApi> {
  private final RibbonsModule module;

  /**
   * Resolved lazily in get(), so the factory can be created before any NetworkApi is available.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public RibbonsModule_ProvidesRibbonsApiFactory(RibbonsModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RibbonsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static RibbonsApi provideInstance(RibbonsModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesRibbonsApi(module, networkApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsApiFactory create(RibbonsModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new RibbonsModule_ProvidesRibbonsApiFactory(module, networkApiProvider);
  }

  /**
   * Static form for a caller that already has a NetworkApi; it applies the same null check as
   * get().
   */
  public static RibbonsApi proxyProvidesRibbonsApi(RibbonsModule instance, NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesRibbonsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
