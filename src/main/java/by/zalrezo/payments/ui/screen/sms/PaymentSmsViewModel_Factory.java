/*
 * Produces PaymentSmsViewModel instances from four providers: PaymentInfo, the SMS data use case,
 * PromocodeState and AnalyticsTracker. get() resolves them left to right and passes them to
 * newInstance, which constructs a new view model on every call. create only wraps the constructor.
 */
package by.zalrezo.payments.ui.screen.sms;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCase;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentSmsViewModel_Factory implements Factory<PaymentSmsViewModel> {
  public final Provider<PaymentInfo> coordinator;

  public final Provider<GetSmsDataUseCase> getSmsDataUseCase;

  /**
   * Provides the PromocodeState object passed third.
   */
  public final Provider<PromocodeState> analytics;

  /**
   * Provides the AnalyticsTracker passed last.
   */
  public final Provider<AnalyticsTracker> resourceProvider;

  public PaymentSmsViewModel_Factory(Provider<PaymentInfo> coordinator,
      Provider<GetSmsDataUseCase> getSmsDataUseCase, Provider<PromocodeState> analytics,
      Provider<AnalyticsTracker> resourceProvider) {
    this.coordinator = coordinator;
    this.getSmsDataUseCase = getSmsDataUseCase;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentSmsViewModel get() {
    // Every get() call queries all four providers again, and a null provider would throw a
    // NullPointerException here.
    return newInstance(coordinator.get(), getSmsDataUseCase.get(), analytics.get(), resourceProvider.get());
  }

  public static PaymentSmsViewModel_Factory create(Provider<PaymentInfo> coordinator,
      Provider<GetSmsDataUseCase> getSmsDataUseCase, Provider<PromocodeState> analytics,
      Provider<AnalyticsTracker> resourceProvider) {
    return new PaymentSmsViewModel_Factory(coordinator, getSmsDataUseCase, analytics, resourceProvider);
  }

  /**
   * Lets callers skip the providers; the arguments go straight to the view model constructor in
   * the same order.
   */
  public static PaymentSmsViewModel newInstance(PaymentInfo coordinator,
      GetSmsDataUseCase getSmsDataUseCase, PromocodeState analytics,
      AnalyticsTracker resourceProvider) {
    return new PaymentSmsViewModel(coordinator, getSmsDataUseCase, analytics, resourceProvider);
  }
}
