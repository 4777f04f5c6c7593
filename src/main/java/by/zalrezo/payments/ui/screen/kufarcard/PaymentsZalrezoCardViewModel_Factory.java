/*
 * Supplies PaymentsZalrezoCardViewModel instances through Dagger's Factory interface. The
 * constructor stores four providers, and get() resolves each one and forwards the results to the
 * static newInstance, which calls the view model constructor. create builds the factory from the
 * same four providers in the same order. newInstance can also be called directly with ready
 * objects when no providers are at hand.
 */
package by.zalrezo.payments.ui.screen.kufarcard;

import by.zalrezo.paymentsapi.usecase.GetZalrezoCardDataUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;

import app.payment2.PaymentInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.PriceFormatter;

/**
 * Builds a PaymentsZalrezoCardViewModel from four providers. Nothing is cached here, so each get()
 * call yields a new view model.
 */
public final class PaymentsZalrezoCardViewModel_Factory implements Factory<PaymentsZalrezoCardViewModel> {
  /**
   * The provider fields are public and final, so they are set once and a factory instance always
   * resolves from the providers it was built with.
   */
  public final Provider<PaymentInfo> coordinator;

  public final Provider<GetZalrezoCardDataUseCase> getZalrezoCardDataUseCase;

  public final Provider<PayWithCardUseCase> payWithCardUseCase;

  public final Provider<PriceFormatter> config;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public PaymentsZalrezoCardViewModel_Factory(Provider<PaymentInfo> coordinator,
      Provider<GetZalrezoCardDataUseCase> getZalrezoCardDataUseCase,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<PriceFormatter> config) {
    this.coordinator = coordinator;
    this.getZalrezoCardDataUseCase = getZalrezoCardDataUseCase;
    this.payWithCardUseCase = payWithCardUseCase;
    this.config = config;
  }

  @Override
  public PaymentsZalrezoCardViewModel get() {
    // Java evaluates arguments left to right, so the providers run in this order: PaymentInfo,
    // card data use case, card payment use case, then PriceFormatter. A null provider is accepted
    // by the constructor and only fails here, with a NullPointerException.
    return newInstance(coordinator.get(), getZalrezoCardDataUseCase.get(), payWithCardUseCase.get(), config.get());
  }

  /**
   * A static equivalent of the constructor that takes the providers in the same order and adds no
   * checks.
   */
  public static PaymentsZalrezoCardViewModel_Factory create(Provider<PaymentInfo> coordinator,
      Provider<GetZalrezoCardDataUseCase> getZalrezoCardDataUseCase,
      Provider<PayWithCardUseCase> payWithCardUseCase, Provider<PriceFormatter> config) {
    return new PaymentsZalrezoCardViewModel_Factory(coordinator, getZalrezoCardDataUseCase, payWithCardUseCase, config);
  }

  /**
   * Arguments are passed by position, so their order must match the PaymentsZalrezoCardViewModel
   * constructor exactly.
   */
  public static PaymentsZalrezoCardViewModel newInstance(PaymentInfo coordinator,
      GetZalrezoCardDataUseCase getZalrezoCardDataUseCase, PayWithCardUseCase payWithCardUseCase,
      PriceFormatter config) {
    return new PaymentsZalrezoCardViewModel(coordinator, getZalrezoCardDataUseCase, payWithCardUseCase, config);
  }
}
