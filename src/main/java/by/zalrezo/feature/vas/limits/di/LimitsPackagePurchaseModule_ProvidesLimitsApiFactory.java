/*
 * Supplies a LimitsApi from LimitsPackagePurchaseModule, built from a NetworkApi obtained through
 * the stored provider. get() calls provideInstance, which resolves the NetworkApi and passes it to
 * proxyProvidesLimitsApi. That method calls providesLimitsApi and lets only a non-null result
 * through.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.vas.limits.backend.LimitsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields by.zalrezo.vas.limits.backend.LimitsApi. Despite the shared simple name, it is not the same
 * type as the LimitsApi supplied by LimitsFeatureModule.
 */
public final class LimitsPackagePurchaseModule_ProvidesLimitsApiFactory implements Factory<LimitsApi> {
  private final LimitsPackagePurchaseModule module;

  /**
   * Read on every get(), because this factory keeps no NetworkApi of its own between calls.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public LimitsPackagePurchaseModule_ProvidesLimitsApiFactory(LimitsPackagePurchaseModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LimitsApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LimitsApi provideInstance(LimitsPackagePurchaseModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesLimitsApi(module, networkApiProvider.get());
  }

  /**
   * create and the public constructor do the same thing and neither checks its arguments. A null
   * module or provider therefore fails only later, when get() runs.
   */
  public static LimitsPackagePurchaseModule_ProvidesLimitsApiFactory create(
      LimitsPackagePurchaseModule module, Provider<NetworkApi> networkApiProvider) {
    return new LimitsPackagePurchaseModule_ProvidesLimitsApiFactory(module, networkApiProvider);
  }

  public static LimitsApi proxyProvidesLimitsApi(LimitsPackagePurchaseModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesLimitsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
