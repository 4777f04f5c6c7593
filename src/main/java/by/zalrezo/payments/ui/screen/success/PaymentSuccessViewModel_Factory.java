/*
 * Creates PaymentSuccessViewModel instances from three providers: PaymentInfo, the upsell use case
 * and AnalyticsTracker. get() resolves all three and hands them to newInstance, which constructs a
 * new view model each time.
 */
package by.zalrezo.payments.ui.screen.success;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetUpsellUseCase;

import app.payment2.PaymentInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentSuccessViewModel_Factory implements Factory<PaymentSuccessViewModel> {
  public final Provider<PaymentInfo> coordinator;

  /**
   * Supplies the upsell use case, which is the second constructor argument.
   */
  public final Provider<GetUpsellUseCase> getUpsellUseCase;

  /**
   * Supplies the AnalyticsTracker, which is passed last.
   */
  public final Provider<AnalyticsTracker> resourceProvider;

  public PaymentSuccessViewModel_Factory(Provider<PaymentInfo> coordinator,
      Provider<GetUpsellUseCase> getUpsellUseCase, Provider<AnalyticsTracker> resourceProvider) {
    this.coordinator = coordinator;
    this.getUpsellUseCase = getUpsellUseCase;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentSuccessViewModel get() {
    // No result is stored, so every call re-queries all three providers and returns a distinct
    // view model.
    return newInstance(coordinator.get(), getUpsellUseCase.get(), resourceProvider.get());
  }

  public static PaymentSuccessViewModel_Factory create(Provider<PaymentInfo> coordinator,
      Provider<GetUpsellUseCase> getUpsellUseCase, Provider<AnalyticsTracker> resourceProvider) {
    return new PaymentSuccessViewModel_Factory(coordinator, getUpsellUseCase, resourceProvider);
  }

  /**
   * Direct construction path that bypasses the providers.
   */
  public static PaymentSuccessViewModel newInstance(PaymentInfo coordinator,
      GetUpsellUseCase getUpsellUseCase, AnalyticsTracker resourceProvider) {
    return new PaymentSuccessViewModel(coordinator, getUpsellUseCase, resourceProvider);
  }
}
