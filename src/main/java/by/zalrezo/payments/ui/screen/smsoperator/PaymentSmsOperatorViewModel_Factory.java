/*
 * Builds PaymentSmsOperatorViewModel objects. Unlike the plain SMS factory, it also takes a card
 * payment use case alongside the SMS data use case. The constructor and create store five
 * providers. get() resolves them in field order and passes the objects to newInstance, which calls
 * the view model constructor. Each get() produces a new view model, since newInstance always uses
 * new.
 */
package by.zalrezo.payments.ui.screen.smsoperator;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentSmsOperatorViewModel_Factory implements Factory<PaymentSmsOperatorViewModel> {
  public final Provider<PaymentInfo> coordinator;

  /**
   * Card payment use case provider, resolved second.
   */
  public final Provider<PayWithCardUseCase> payWithCardUseCase;

  /**
   * SMS data use case provider, resolved third and of the same type the plain SMS factory uses.
   */
  public final Provider<GetSmsDataUseCase> getSmsDataUseCase;

  public final Provider<PromocodeState> analytics;

  public final Provider<AnalyticsTracker> resourceProvider;

  public PaymentSmsOperatorViewModel_Factory(Provider<PaymentInfo> coordinator,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<GetSmsDataUseCase> getSmsDataUseCase,
      Provider<PromocodeState> analytics, Provider<AnalyticsTracker> resourceProvider) {
    this.coordinator = coordinator;
    this.payWithCardUseCase = payWithCardUseCase;
    this.getSmsDataUseCase = getSmsDataUseCase;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentSmsOperatorViewModel get() {
    // Left-to-right evaluation fixes the resolution order as PaymentInfo, card payment, SMS data,
    // PromocodeState, then AnalyticsTracker.
    return newInstance(coordinator.get(), payWithCardUseCase.get(), getSmsDataUseCase.get(), analytics.get(), resourceProvider.get());
  }

  public static PaymentSmsOperatorViewModel_Factory create(Provider<PaymentInfo> coordinator,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<GetSmsDataUseCase> getSmsDataUseCase,
      Provider<PromocodeState> analytics, Provider<AnalyticsTracker> resourceProvider) {
    return new PaymentSmsOperatorViewModel_Factory(coordinator, payWithCardUseCase, getSmsDataUseCase, analytics, resourceProvider);
  }

  /**
   * Parameter order has to match the view model constructor. Because the five types are distinct,
   * a mismatch is a compile error.
   */
  public static PaymentSmsOperatorViewModel newInstance(PaymentInfo coordinator,
      PayWithCardUseCase payWithCardUseCase, GetSmsDataUseCase getSmsDataUseCase,
      PromocodeState analytics, AnalyticsTracker resourceProvider) {
    return new PaymentSmsOperatorViewModel(coordinator, payWithCardUseCase, getSmsDataUseCase, analytics, resourceProvider);
  }
}
