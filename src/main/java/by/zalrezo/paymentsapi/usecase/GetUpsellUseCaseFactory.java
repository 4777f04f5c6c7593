/*
 * Builds GetUpsellUseCase objects from four stored providers: a GetProductIdUseCase, a
 * PaymentsRepository, a ResultStateFactory and a DispatcherProvider. The constructor and create
 * only keep the providers, each get() resolves one value from every provider, and newInstance
 * passes those four to the use case constructor in that order.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import payments.widget.ResultStateFactory;

public final class GetUpsellUseCaseFactory implements Factory<GetUpsellUseCase> {
  public final Provider<GetProductIdUseCase> getProductIdUseCaseProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<ResultStateFactory> upsellRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public GetUpsellUseCaseFactory(Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ResultStateFactory> upsellRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.getProductIdUseCaseProvider = getProductIdUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.upsellRepositoryProvider = upsellRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static GetUpsellUseCaseFactory create(
      Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ResultStateFactory> upsellRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new GetUpsellUseCaseFactory(getProductIdUseCaseProvider, paymentsRepositoryProvider, upsellRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers. The argument order must match the
   * GetUpsellUseCase constructor.
   */
  public static GetUpsellUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsRepository, ResultStateFactory upsellRepository,
      DispatcherProvider coroutineDispatcher) {
    return new GetUpsellUseCase(getProductIdUseCase, paymentsRepository, upsellRepository, coroutineDispatcher);
  }

  @Override
  public GetUpsellUseCase get() {
    // Calls the four providers once each, left to right, and returns a new use case every time. A
    // null provider fails here with NullPointerException rather than at construction.
    return newInstance(getProductIdUseCaseProvider.get(), paymentsRepositoryProvider.get(), upsellRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }
}
