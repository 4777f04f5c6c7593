/*
 * Creates PaymentLinkInteractor objects from a PaymentLinkApi and an AppInfo, resolving both
 * providers in that order on each get() call.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentLinkInteractor_Factory implements Factory<PaymentLinkInteractor> {
  private final Provider<PaymentLinkApi> apiProvider;

  /**
   * Provides an AppInfo. In newPaymentLinkInteractor, the parameter with the same name is the
   * AppInfo itself, not a provider.
   */
  private final Provider<AppInfo> appProvider;

  public PaymentLinkInteractor_Factory(Provider<PaymentLinkApi> apiProvider,
      Provider<AppInfo> appProvider) {
    this.apiProvider = apiProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PaymentLinkInteractor get() {
    return provideInstance(apiProvider, appProvider);
  }

  public static PaymentLinkInteractor provideInstance(Provider<PaymentLinkApi> apiProvider,
      Provider<AppInfo> appProvider) {
    // Builds a fresh interactor per call. If the API provider throws, the AppInfo provider is
    // never asked.
    return new PaymentLinkInteractor(apiProvider.get(), appProvider.get());
  }

  public static PaymentLinkInteractor_Factory create(Provider<PaymentLinkApi> apiProvider,
      Provider<AppInfo> appProvider) {
    return new PaymentLinkInteractor_Factory(apiProvider, appProvider);
  }

  public static PaymentLinkInteractor newPaymentLinkInteractor(PaymentLinkApi api,
      AppInfo appProvider) {
    return new PaymentLinkInteractor(api, appProvider);
  }
}
