/*
 * Builds PayWithCardUseCase objects from six stored providers. One of them yields a
 * PayByBePaidUseCase, so a card-payment use case is built together with its nested use cases. The
 * constructor and create only keep the providers. Each get() resolves one value from every
 * provider and passes them, in field order, through newInstance to the use case constructor.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import app.payment2.PromocodeState;
import dagger.internal.Factory;
import dagger.internal.Provider;
import payments.widget.BepaidWidgetConfigMapper;

public final class PayWithCardUseCaseFactory implements Factory<PayWithCardUseCase> {
  public final Provider<GetProductIdUseCase> getProductIdUseCaseProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<BepaidWidgetConfigMapper> cardPaymentRepositoryProvider;

  /**
   * Supplies the PayByBePaidUseCase handed to each new PayWithCardUseCase. If this provider builds
   * a fresh instance on every call, each get() here also resolves that use case's own two
   * dependencies.
   */
  public final Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider;

  public final Provider<PromocodeState> paymentGatewayProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public PayWithCardUseCaseFactory(Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<BepaidWidgetConfigMapper> cardPaymentRepositoryProvider,
      Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.getProductIdUseCaseProvider = getProductIdUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.cardPaymentRepositoryProvider = cardPaymentRepositoryProvider;
    this.payByBePaidUseCaseProvider = payByBePaidUseCaseProvider;
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static PayWithCardUseCaseFactory create(
      Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<BepaidWidgetConfigMapper> cardPaymentRepositoryProvider,
      Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new PayWithCardUseCaseFactory(getProductIdUseCaseProvider, paymentsRepositoryProvider, cardPaymentRepositoryProvider, payByBePaidUseCaseProvider, paymentGatewayProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers. The six arguments are passed by
   * position, so this order must match the PayWithCardUseCase constructor.
   */
  public static PayWithCardUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsRepository, BepaidWidgetConfigMapper cardPaymentRepository,
      PayByBePaidUseCase payByBePaidUseCase, PromocodeState paymentGateway,
      DispatcherProvider coroutineDispatcher) {
    return new PayWithCardUseCase(getProductIdUseCase, paymentsRepository, cardPaymentRepository, payByBePaidUseCase, paymentGateway, coroutineDispatcher);
  }

  @Override
  public PayWithCardUseCase get() {
    // Calls each of the six providers once, left to right, and returns a new use case every time.
    // Any provider that throws, or is null, stops construction before the use case exists.
    return newInstance(getProductIdUseCaseProvider.get(), paymentsRepositoryProvider.get(), cardPaymentRepositoryProvider.get(), payByBePaidUseCaseProvider.get(), paymentGatewayProvider.get(), coroutineDispatcherProvider.get());
  }
}
