/*
 * Builds GetTokenCardsUseCase objects from four stored providers: a GetProductIdUseCase, a
 * PaymentsRepository, a PaymentItemsBuilder and a DispatcherProvider. The constructor and create
 * only keep the providers, each get() resolves one value from every provider, and newInstance
 * passes those four to the use case constructor in that order.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTokenCardsUseCaseFactory implements Factory<GetTokenCardsUseCase> {
  public final Provider<GetProductIdUseCase> getProductIdUseCaseProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<PaymentItemsBuilder> tokenCardsSourceProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public GetTokenCardsUseCaseFactory(Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentItemsBuilder> tokenCardsSourceProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.getProductIdUseCaseProvider = getProductIdUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.tokenCardsSourceProvider = tokenCardsSourceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static GetTokenCardsUseCaseFactory create(
      Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentItemsBuilder> tokenCardsSourceProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new GetTokenCardsUseCaseFactory(getProductIdUseCaseProvider, paymentsRepositoryProvider, tokenCardsSourceProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers. The argument order must match the
   * GetTokenCardsUseCase constructor.
   */
  public static GetTokenCardsUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsRepository, PaymentItemsBuilder tokenCardsSource,
      DispatcherProvider coroutineDispatcher) {
    return new GetTokenCardsUseCase(getProductIdUseCase, paymentsRepository, tokenCardsSource, coroutineDispatcher);
  }

  @Override
  public GetTokenCardsUseCase get() {
    // Calls the four providers once each, left to right, and returns a new use case every time. A
    // null provider fails here with NullPointerException rather than at construction.
    return newInstance(getProductIdUseCaseProvider.get(), paymentsRepositoryProvider.get(), tokenCardsSourceProvider.get(), coroutineDispatcherProvider.get());
  }
}
