/*
 * Builds PayWithKufsUseCase objects from six stored providers: product id, payments repository,
 * PaymentLookup, VasRepository, PromocodeState and dispatcher. The constructor and create only
 * keep the providers. Each get() resolves one value from every provider in field order and passes
 * them through newInstance to the use case constructor.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import by.zalrezo.vasapi.repository.vas.VasRepository;
import app.payment2.PromocodeState;
import dagger.internal.Factory;
import dagger.internal.Provider;
import payments.widget.PaymentLookup;

public final class PayWithKufsUseCaseFactory implements Factory<PayWithKufsUseCase> {
  public final Provider<GetProductIdUseCase> getProductIdUseCaseProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<PaymentLookup> tokenCardsRepositoryProvider;

  /**
   * Supplies a VasRepository directly to the use case. A GetProductIdUseCase built through
   * GetProductIdUseCaseFactory also gets its own VasRepository from a provider, so the two may or
   * may not be the same instance, depending on how the providers are set up.
   */
  public final Provider<VasRepository> vasRepositoryProvider;

  public final Provider<PromocodeState> paymentGatewayProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public PayWithKufsUseCaseFactory(Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentLookup> tokenCardsRepositoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.getProductIdUseCaseProvider = getProductIdUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.tokenCardsRepositoryProvider = tokenCardsRepositoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static PayWithKufsUseCaseFactory create(
      Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentLookup> tokenCardsRepositoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new PayWithKufsUseCaseFactory(getProductIdUseCaseProvider, paymentsRepositoryProvider, tokenCardsRepositoryProvider, vasRepositoryProvider, paymentGatewayProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers. The six arguments are passed by
   * position, so this order must match the PayWithKufsUseCase constructor.
   */
  public static PayWithKufsUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsRepository, PaymentLookup tokenCardsRepository,
      VasRepository vasRepository, PromocodeState paymentGateway,
      DispatcherProvider coroutineDispatcher) {
    return new PayWithKufsUseCase(getProductIdUseCase, paymentsRepository, tokenCardsRepository, vasRepository, paymentGateway, coroutineDispatcher);
  }

  @Override
  public PayWithKufsUseCase get() {
    // Calls each provider exactly once, left to right, and returns a new use case on every call. A
    // null provider throws NullPointerException here, not when the factory is created.
    return newInstance(getProductIdUseCaseProvider.get(), paymentsRepositoryProvider.get(), tokenCardsRepositoryProvider.get(), vasRepositoryProvider.get(), paymentGatewayProvider.get(), coroutineDispatcherProvider.get());
  }
}
