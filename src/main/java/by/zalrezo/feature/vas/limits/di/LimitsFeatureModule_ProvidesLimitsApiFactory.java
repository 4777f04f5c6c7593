/*
 * Supplies a LimitsApi by handing a NetworkApi to LimitsFeatureModule.providesLimitsApi. get()
 * delegates to the static provideInstance, which resolves the NetworkApi from its provider at call
 * time. proxyProvidesLimitsApi then invokes the module and rejects a null result. Between calls
 * the class keeps only the module and the provider.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.backend.LimitsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields by.zalrezo.feature.vas.limits.backend.LimitsApi. This is a different type from the
 * LimitsApi that LimitsPackagePurchaseModule supplies from by.zalrezo.vas.limits.backend.
 */
public final class LimitsFeatureModule_ProvidesLimitsApiFactory implements Factory<LimitsApi> {
  private final LimitsFeatureModule module;

  /**
   * Queried once per get(), so the NetworkApi is looked up at the moment a LimitsApi is requested,
   * not when the factory is created.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public LimitsFeatureModule_ProvidesLimitsApiFactory(LimitsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LimitsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LimitsApi provideInstance(LimitsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesLimitsApi(module, networkApiProvider.get());
  }

  public static LimitsFeatureModule_ProvidesLimitsApiFactory create(LimitsFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new LimitsFeatureModule_ProvidesLimitsApiFactory(module, networkApiProvider);
  }

  public static LimitsApi proxyProvidesLimitsApi(LimitsFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesLimitsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
