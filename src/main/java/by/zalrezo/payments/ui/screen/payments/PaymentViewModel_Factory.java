/*
 * Creates PaymentViewModel instances from five providers: the payments list use case, the card
 * payment use case, PaymentInfo, AnalyticsTracker and PromocodeState. The constructor and create
 * only store the providers. get() resolves all of them in order and hands the objects to
 * newInstance, which calls the view model constructor. Nothing is cached, so two get() calls run
 * every provider twice and return two separate view models.
 */
package by.zalrezo.payments.ui.screen.payments;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetPaymentsUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  public final Provider<GetPaymentsUseCase> getPaymentsUseCase;

  public final Provider<PayWithCardUseCase> payWithCardUseCase;

  public final Provider<PaymentInfo> coordinator;

  /**
   * Holds the AnalyticsTracker provider. Here it comes before PromocodeState, the reverse of the
   * Kufs factory's order.
   */
  public final Provider<AnalyticsTracker> resourceProvider;

  /**
   * Holds the PromocodeState provider, which is the last constructor argument.
   */
  public final Provider<PromocodeState> analytics;

  public PaymentViewModel_Factory(Provider<GetPaymentsUseCase> getPaymentsUseCase,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<PaymentInfo> coordinator,
      Provider<AnalyticsTracker> resourceProvider, Provider<PromocodeState> analytics) {
    this.getPaymentsUseCase = getPaymentsUseCase;
    this.payWithCardUseCase = payWithCardUseCase;
    this.coordinator = coordinator;
    this.resourceProvider = resourceProvider;
    this.analytics = analytics;
  }

  @Override
  public PaymentViewModel get() {
    // Providers are called left to right. Whether two view models end up sharing a dependency
    // depends only on what each provider returns.
    return newInstance(getPaymentsUseCase.get(), payWithCardUseCase.get(), coordinator.get(), resourceProvider.get(), analytics.get());
  }

  public static PaymentViewModel_Factory create(Provider<GetPaymentsUseCase> getPaymentsUseCase,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<PaymentInfo> coordinator,
      Provider<AnalyticsTracker> resourceProvider, Provider<PromocodeState> analytics) {
    return new PaymentViewModel_Factory(getPaymentsUseCase, payWithCardUseCase, coordinator, resourceProvider, analytics);
  }

  /**
   * Can be used to build the view model directly with resolved objects; the parameter order
   * mirrors the constructor above.
   */
  public static PaymentViewModel newInstance(GetPaymentsUseCase getPaymentsUseCase,
      PayWithCardUseCase payWithCardUseCase, PaymentInfo coordinator,
      AnalyticsTracker resourceProvider, PromocodeState analytics) {
    return new PaymentViewModel(getPaymentsUseCase, payWithCardUseCase, coordinator, resourceProvider, analytics);
  }
}
