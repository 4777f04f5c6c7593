/*
 * Builds GetEripDataUseCase instances from five providers: the product id use case, payments
 * repository, PaymentInfoMapper, PromocodeState and DispatcherProvider. The constructor and create
 * store them unchanged. get() resolves them in order and hands the objects to newInstance, which
 * constructs the use case. Because the first dependency is itself a use case from this package,
 * resolving it can trigger further construction before the others are resolved.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PromocodeState;

import payments.widget.PaymentInfoMapper;

public final class GetEripDataUseCase_Factory implements Factory<GetEripDataUseCase> {
  /**
   * Provider of the product id use case, resolved first.
   */
  public final Provider<GetProductIdUseCase> getProductIdUseCase;

  public final Provider<PaymentsRepository> paymentsApiRepository;

  /**
   * Provider of the PaymentInfoMapper, passed third.
   */
  public final Provider<PaymentInfoMapper> eripDataSource;

  /**
   * Provider of the PromocodeState object, passed fourth.
   */
  public final Provider<PromocodeState> analytics;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetEripDataUseCase_Factory(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentInfoMapper> eripDataSource,
      Provider<PromocodeState> analytics, Provider<DispatcherProvider> coroutineDispatchers) {
    this.getProductIdUseCase = getProductIdUseCase;
    this.paymentsApiRepository = paymentsApiRepository;
    this.eripDataSource = eripDataSource;
    this.analytics = analytics;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetEripDataUseCase get() {
    // Left-to-right evaluation means the product id use case is resolved before the repository,
    // mapper, PromocodeState and DispatcherProvider.
    return newInstance(getProductIdUseCase.get(), paymentsApiRepository.get(), eripDataSource.get(), analytics.get(), coroutineDispatchers.get());
  }

  public static GetEripDataUseCase_Factory create(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentInfoMapper> eripDataSource,
      Provider<PromocodeState> analytics, Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetEripDataUseCase_Factory(getProductIdUseCase, paymentsApiRepository, eripDataSource, analytics, coroutineDispatchers);
  }

  /**
   * Direct construction with ready objects; the parameter order must match the use case
   * constructor.
   */
  public static GetEripDataUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsApiRepository, PaymentInfoMapper eripDataSource,
      PromocodeState analytics, DispatcherProvider coroutineDispatchers) {
    return new GetEripDataUseCase(getProductIdUseCase, paymentsApiRepository, eripDataSource, analytics, coroutineDispatchers);
  }
}
