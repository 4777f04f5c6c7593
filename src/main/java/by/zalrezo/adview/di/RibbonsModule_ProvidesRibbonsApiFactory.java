/*
 * Supplies the RibbonsApi that RibbonsModule builds on top of a NetworkApi, through the Dagger
 * Factory interface. The NetworkApi provider is resolved on each get and passed to the module;
 * nothing is cached and a null result is rejected.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.ribbons.backend.RibbonsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsApiFactory implements Factory<RibbonsApi> {
  private final RibbonsModule module;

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
    // The NetworkApi is fetched only here, so creating the factory does not require a network
    // layer to exist yet.
    return proxyProvidesRibbonsApi(module, networkApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsApiFactory create(RibbonsModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new RibbonsModule_ProvidesRibbonsApiFactory(module, networkApiProvider);
  }

  public static RibbonsApi proxyProvidesRibbonsApi(RibbonsModule instance, NetworkApi networkApi) {
    // checkNotNull throws NullPointerException with this message on a null RibbonsApi.
    return Preconditions.checkNotNull(instance.providesRibbonsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
