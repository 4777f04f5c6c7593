/*
 * Builds PaymentKufsViewModel objects from five providers. The constructor and create both just
 * store the providers. get() resolves them one by one and passes the results to newInstance, which
 * invokes the view model constructor in the same argument order. Each get() call runs every
 * provider again, and because newInstance uses new, it returns a distinct view model each time.
 */
package by.zalrezo.payments.ui.screen.kufs;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetKufsDataUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithKufsUseCase;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentKufsViewModel_Factory implements Factory<PaymentKufsViewModel> {
  public final Provider<GetKufsDataUseCase> getKufsDataUseCase;

  public final Provider<PayWithKufsUseCase> payWithKufsUseCase;

  public final Provider<PaymentInfo> coordinator;

  /**
   * Supplies the PromocodeState object, which is the fourth constructor argument.
   */
  public final Provider<PromocodeState> analytics;

  /**
   * Supplies the AnalyticsTracker, which is passed last.
   */
  public final Provider<AnalyticsTracker> resourceProvider;

  /**
   * No provider is called or null-checked here; resolution is deferred to get().
   */
  public PaymentKufsViewModel_Factory(Provider<GetKufsDataUseCase> getKufsDataUseCase,
      Provider<PayWithKufsUseCase> payWithKufsUseCase, Provider<PaymentInfo> coordinator,
      Provider<PromocodeState> analytics, Provider<AnalyticsTracker> resourceProvider) {
    this.getKufsDataUseCase = getKufsDataUseCase;
    this.payWithKufsUseCase = payWithKufsUseCase;
    this.coordinator = coordinator;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentKufsViewModel get() {
    // Arguments are evaluated left to right, so the Kufs data use case is resolved first and the
    // AnalyticsTracker last.
    return newInstance(getKufsDataUseCase.get(), payWithKufsUseCase.get(), coordinator.get(), analytics.get(), resourceProvider.get());
  }

  public static PaymentKufsViewModel_Factory create(Provider<GetKufsDataUseCase> getKufsDataUseCase,
      Provider<PayWithKufsUseCase> payWithKufsUseCase, Provider<PaymentInfo> coordinator,
      Provider<PromocodeState> analytics, Provider<AnalyticsTracker> resourceProvider) {
    return new PaymentKufsViewModel_Factory(getKufsDataUseCase, payWithKufsUseCase, coordinator, analytics, resourceProvider);
  }

  /**
   * Takes resolved objects and skips the providers. All five parameter types differ, so passing
   * them in the wrong order fails to compile rather than swapping values.
   */
  public static PaymentKufsViewModel newInstance(GetKufsDataUseCase getKufsDataUseCase,
      PayWithKufsUseCase payWithKufsUseCase, PaymentInfo coordinator, PromocodeState analytics,
      AnalyticsTracker resourceProvider) {
    return new PaymentKufsViewModel(getKufsDataUseCase, payWithKufsUseCase, coordinator, analytics, resourceProvider);
  }
}
