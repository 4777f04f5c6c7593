/*
 * Builds GetPaymentsUseCase instances from four providers: the product id use case, payments
 * repository, PaymentPresenter and DispatcherProvider. The constructor and create only store them.
 * get() resolves each one left to right and forwards the results to newInstance, which calls the
 * use case constructor. Nothing is cached, so each get() returns a distinct use case.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.PaymentPresenter;

public final class GetPaymentsUseCase_Factory implements Factory<GetPaymentsUseCase> {
  /**
   * Provider of the product id use case, resolved first.
   */
  public final Provider<GetProductIdUseCase> getProductIdUseCase;

  public final Provider<PaymentsRepository> paymentsApiRepository;

  /**
   * Provider of the PaymentPresenter, passed third.
   */
  public final Provider<PaymentPresenter> remoteRepository;

  /**
   * DispatcherProvider source, passed last.
   */
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetPaymentsUseCase_Factory(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentPresenter> remoteRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.getProductIdUseCase = getProductIdUseCase;
    this.paymentsApiRepository = paymentsApiRepository;
    this.remoteRepository = remoteRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetPaymentsUseCase get() {
    // A null provider surfaces here as a NullPointerException, because the constructor does not
    // check for it.
    return newInstance(getProductIdUseCase.get(), paymentsApiRepository.get(), remoteRepository.get(), coroutineDispatchers.get());
  }

  public static GetPaymentsUseCase_Factory create(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentPresenter> remoteRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetPaymentsUseCase_Factory(getProductIdUseCase, paymentsApiRepository, remoteRepository, coroutineDispatchers);
  }

  /**
   * Builds the use case from ready objects in constructor order.
   */
  public static GetPaymentsUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsApiRepository, PaymentPresenter remoteRepository,
      DispatcherProvider coroutineDispatchers) {
    return new GetPaymentsUseCase(getProductIdUseCase, paymentsApiRepository, remoteRepository, coroutineDispatchers);
  }
}
