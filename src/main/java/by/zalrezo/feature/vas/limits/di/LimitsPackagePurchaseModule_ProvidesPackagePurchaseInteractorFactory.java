/*
 * Supplies a PackagePurchaseInteractor by passing a NetworkApi to
 * LimitsPackagePurchaseModule.providesPackagePurchaseInteractor. get() goes through
 * provideInstance, which reads the NetworkApi from its provider at call time, then through
 * proxyProvidesPackagePurchaseInteractor, which calls the module and rejects null. Its result type
 * is the first dependency taken by LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor.PackagePurchaseInteractor;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory implements Factory<PackagePurchaseInteractor> {
  private final LimitsPackagePurchaseModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory(
      LimitsPackagePurchaseModule module, Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public PackagePurchaseInteractor get() {
    return provideInstance(module, networkApiProvider);
  }

  public static PackagePurchaseInteractor provideInstance(LimitsPackagePurchaseModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The provider is queried before the module, so a failure while looking up the NetworkApi
    // stops the call before any interactor is built.
    return proxyProvidesPackagePurchaseInteractor(module, networkApiProvider.get());
  }

  public static LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory create(
      LimitsPackagePurchaseModule module, Provider<NetworkApi> networkApiProvider) {
    return new LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory(module, networkApiProvider);
  }

  public static PackagePurchaseInteractor proxyProvidesPackagePurchaseInteractor(
      LimitsPackagePurchaseModule instance, NetworkApi networkApi) {
    // checkNotNull throws a NullPointerException with this message on a null interactor.
    return Preconditions.checkNotNull(instance.providesPackagePurchaseInteractor(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
