/*
 * Produces a RibbonsApi from RibbonsModule.providesRibbonsApi, using a NetworkApi taken from its
 * provider. get forwards to the static provideInstance, which resolves the NetworkApi and calls
 * proxyProvidesRibbonsApi, where the module is invoked and its result is checked for null.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.ribbons.backend.RibbonsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsApiFactory implements Factory<RibbonsApi> {
  private final RibbonsModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public RibbonsModule_ProvidesRibbonsApiFactory(
      RibbonsModule module, Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RibbonsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static RibbonsApi provideInstance(
      RibbonsModule module, Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi provider is consulted on every get, and no RibbonsApi is kept at this level.
    return proxyProvidesRibbonsApi(module, networkApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsApiFactory create(
      RibbonsModule module, Provider<NetworkApi> networkApiProvider) {
    return new RibbonsModule_ProvidesRibbonsApiFactory(module, networkApiProvider);
  }

  public static RibbonsApi proxyProvidesRibbonsApi(
      RibbonsModule instance, NetworkApi networkApi) {
    // A null from providesRibbonsApi throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesRibbonsApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
