/*
 * Supplies a PaymentLinkApi for injection by resolving a NetworkApi and an AdsMoshiProvider and
 * passing both to AVFeatureModule.providesCreditLinkApi. The instance get() and the static
 * provideInstance share one path into proxyProvidesCreditLinkApi, which makes the call and refuses
 * a null result.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvidesCreditLinkApiFactory implements Factory<PaymentLinkApi> {
  private final AVFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Resolved after networkApiProvider on each get(), so a failure in the network provider leaves
   * this one untouched.
   */
  private final Provider<AdsMoshiProvider> moshiProvider;

  public AVFeatureModule_ProvidesCreditLinkApiFactory(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PaymentLinkApi get() {
    return provideInstance(module, networkApiProvider, moshiProvider);
  }

  public static PaymentLinkApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    return proxyProvidesCreditLinkApi(module, networkApiProvider.get(), moshiProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is created until get() runs.
   */
  public static AVFeatureModule_ProvidesCreditLinkApiFactory create(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    return new AVFeatureModule_ProvidesCreditLinkApiFactory(module, networkApiProvider, moshiProvider);
  }

  public static PaymentLinkApi proxyProvidesCreditLinkApi(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshiProvider) {
    // A null PaymentLinkApi triggers a NullPointerException with this message from checkNotNull.
    return Preconditions.checkNotNull(instance.providesCreditLinkApi(networkApi, moshiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
