/*
 * Produces LimitsPaymentInteractor objects by handing a LimitsPaymentApi from its provider to
 * LimitsPaymentModule. get() delegates to provideInstance, which resolves the API and calls
 * proxyProvidesLimitsPaymentInteractor to invoke the module and reject null. Each get() repeats
 * this, so the API provider is consulted on every request.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.backend.LimitsPaymentApi;
import by.zalrezo.feature.vas.limits.interactor.LimitsPaymentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPaymentModule_ProvidesLimitsPaymentInteractorFactory implements Factory<LimitsPaymentInteractor> {
  private final LimitsPaymentModule module;

  private final Provider<LimitsPaymentApi> limitsPaymentApiProvider;

  public LimitsPaymentModule_ProvidesLimitsPaymentInteractorFactory(
      LimitsPaymentModule module, Provider<LimitsPaymentApi> limitsPaymentApiProvider) {
    this.module = module;
    this.limitsPaymentApiProvider = limitsPaymentApiProvider;
  }

  @Override
  public LimitsPaymentInteractor get() {
    return provideInstance(module, limitsPaymentApiProvider);
  }

  public static LimitsPaymentInteractor provideInstance(
      LimitsPaymentModule module, Provider<LimitsPaymentApi> limitsPaymentApiProvider) {
    // An exception thrown while resolving the API propagates before the module is called.
    return proxyProvidesLimitsPaymentInteractor(module, limitsPaymentApiProvider.get());
  }

  public static LimitsPaymentModule_ProvidesLimitsPaymentInteractorFactory create(
      LimitsPaymentModule module, Provider<LimitsPaymentApi> limitsPaymentApiProvider) {
    return new LimitsPaymentModule_ProvidesLimitsPaymentInteractorFactory(
        module, limitsPaymentApiProvider);
  }

  public static LimitsPaymentInteractor proxyProvidesLimitsPaymentInteractor(
      LimitsPaymentModule instance, LimitsPaymentApi limitsPaymentApi) {
    // checkNotNull turns a null module result into a NullPointerException with this message, so
    // callers can rely on a non-null interactor.
    return Preconditions.checkNotNull(
        instance.providesLimitsPaymentInteractor(limitsPaymentApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
