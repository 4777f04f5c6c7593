/*
 * Produces GetZalrezoCardDataUseCase instances from four providers: the product id use case,
 * payments repository, PriceFormatter and DispatcherProvider. get() resolves them in field order
 * and passes them to newInstance, which calls the use case constructor. create mirrors the
 * constructor, and each get() gives a new use case.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.PriceFormatter;

/**
 * Builds a GetZalrezoCardDataUseCase, whose price formatting uses the PriceFormatter held in config.
 */
public final class GetZalrezoCardDataUseCase_Factory implements Factory<GetZalrezoCardDataUseCase> {
  /**
   * Product id use case provider, resolved first.
   */
  public final Provider<GetProductIdUseCase> getProductIdUseCase;

  /**
   * PaymentsRepository provider, resolved second.
   */
  public final Provider<PaymentsRepository> paymentsApiRepository;

  public final Provider<PriceFormatter> config;

  /**
   * DispatcherProvider source, passed last.
   */
  public final Provider<DispatcherProvider> coroutineDispatchers;

  /**
   * Stores the providers only; resolution waits for get().
   */
  public GetZalrezoCardDataUseCase_Factory(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PriceFormatter> config,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.getProductIdUseCase = getProductIdUseCase;
    this.paymentsApiRepository = paymentsApiRepository;
    this.config = config;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetZalrezoCardDataUseCase get() {
    // All four providers are queried again on every call, in argument order.
    return newInstance(getProductIdUseCase.get(), paymentsApiRepository.get(), config.get(), coroutineDispatchers.get());
  }

  public static GetZalrezoCardDataUseCase_Factory create(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PriceFormatter> config,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetZalrezoCardDataUseCase_Factory(getProductIdUseCase, paymentsApiRepository, config, coroutineDispatchers);
  }

  /**
   * Direct construction path; the argument order must match the use case constructor.
   */
  public static GetZalrezoCardDataUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsApiRepository, PriceFormatter config,
      DispatcherProvider coroutineDispatchers) {
    return new GetZalrezoCardDataUseCase(getProductIdUseCase, paymentsApiRepository, config, coroutineDispatchers);
  }
}
