/*
 * Supplies LimitsIntegrations by asking LimitsFeatureModule to build it from a NetworkApi. get()
 * passes the stored module and provider to provideInstance, which reads the NetworkApi and
 * forwards it to proxyProvidesLimitsIntegrations. Because those methods are static, the same path
 * also runs without a factory object.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsFeatureModule_ProvidesLimitsIntegrationsFactory implements Factory<LimitsIntegrations> {
  private final LimitsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public LimitsFeatureModule_ProvidesLimitsIntegrationsFactory(LimitsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LimitsIntegrations get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LimitsIntegrations provideInstance(LimitsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is resolved before the module call, so an exception from the provider means
    // providesLimitsIntegrations is never reached.
    return proxyProvidesLimitsIntegrations(module, networkApiProvider.get());
  }

  public static LimitsFeatureModule_ProvidesLimitsIntegrationsFactory create(
      LimitsFeatureModule module, Provider<NetworkApi> networkApiProvider) {
    return new LimitsFeatureModule_ProvidesLimitsIntegrationsFactory(module, networkApiProvider);
  }

  public static LimitsIntegrations proxyProvidesLimitsIntegrations(LimitsFeatureModule instance,
      NetworkApi networkApi) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesLimitsIntegrations(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
