/*
 * Produces LimitsPaymentApi objects by passing a NetworkApi from its provider into
 * LimitsPaymentModule. get() goes through provideInstance to proxyProvidesLimitsPaymentApi, which
 * calls the module and fails on a null result. Nothing is cached, so each get() resolves
 * NetworkApi and calls the module again.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.backend.LimitsPaymentApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPaymentModule_ProvidesLimitsPaymentApiFactory implements Factory<LimitsPaymentApi> {
  private final LimitsPaymentModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public LimitsPaymentModule_ProvidesLimitsPaymentApiFactory(
      LimitsPaymentModule module, Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LimitsPaymentApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LimitsPaymentApi provideInstance(
      LimitsPaymentModule module, Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi provider is queried once per call, right before the module method runs.
    return proxyProvidesLimitsPaymentApi(module, networkApiProvider.get());
  }

  public static LimitsPaymentModule_ProvidesLimitsPaymentApiFactory create(
      LimitsPaymentModule module, Provider<NetworkApi> networkApiProvider) {
    return new LimitsPaymentModule_ProvidesLimitsPaymentApiFactory(module, networkApiProvider);
  }

  public static LimitsPaymentApi proxyProvidesLimitsPaymentApi(LimitsPaymentModule instance,
      NetworkApi networkApi) {
    // A null from providesLimitsPaymentApi causes checkNotNull to throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.providesLimitsPaymentApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
