/*
 * Builds GetSmsDataUseCase objects from ten stored providers, one per constructor argument. The
 * constructor and create only keep the providers, so nothing is resolved until get() is called.
 * Each get() then pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the use case constructor. newInstance can also be called directly with
 * values that are already built, skipping the providers. The field names do not follow their
 * types, so rely on the declared Provider types when wiring or reordering arguments.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import app.payment2.PromocodeState;
import dagger.internal.Factory;
import dagger.internal.Provider;
import payments.widget.PaymentGroupBuilder;
import payments.widget.PaymentLookup;
import payments.widget.PaymentPresenter;
import payments.widget.PriceFormatter;
import payments.widget.SmsPayInfoMapper;

public final class GetSmsDataUseCaseFactory implements Factory<GetSmsDataUseCase> {
  public final Provider<GetProductIdUseCase> getProductIdUseCaseProvider;

  public final Provider<GetPaymentsUseCase> getPaymentsUseCaseProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<SmsPayInfoMapper> featureFlagsProvider;

  public final Provider<PriceFormatter> smsSenderProvider;

  public final Provider<PaymentPresenter> smsTemplatesProvider;

  public final Provider<PaymentLookup> tokenCardsRepositoryProvider;

  public final Provider<PaymentGroupBuilder> smsRepositoryProvider;

  public final Provider<PromocodeState> paymentGatewayProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * Stores each provider as given, with no null check, so a null provider goes unnoticed until
   * get() calls it and throws NullPointerException.
   */
  public GetSmsDataUseCaseFactory(Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<GetPaymentsUseCase> getPaymentsUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SmsPayInfoMapper> featureFlagsProvider, Provider<PriceFormatter> smsSenderProvider,
      Provider<PaymentPresenter> smsTemplatesProvider,
      Provider<PaymentLookup> tokenCardsRepositoryProvider,
      Provider<PaymentGroupBuilder> smsRepositoryProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.getProductIdUseCaseProvider = getProductIdUseCaseProvider;
    this.getPaymentsUseCaseProvider = getPaymentsUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.smsSenderProvider = smsSenderProvider;
    this.smsTemplatesProvider = smsTemplatesProvider;
    this.tokenCardsRepositoryProvider = tokenCardsRepositoryProvider;
    this.smsRepositoryProvider = smsRepositoryProvider;
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Gives exactly the same result as calling the constructor with the same ten providers; it only
   * adds a static entry point.
   */
  public static GetSmsDataUseCaseFactory create(
      Provider<GetProductIdUseCase> getProductIdUseCaseProvider,
      Provider<GetPaymentsUseCase> getPaymentsUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SmsPayInfoMapper> featureFlagsProvider, Provider<PriceFormatter> smsSenderProvider,
      Provider<PaymentPresenter> smsTemplatesProvider,
      Provider<PaymentLookup> tokenCardsRepositoryProvider,
      Provider<PaymentGroupBuilder> smsRepositoryProvider,
      Provider<PromocodeState> paymentGatewayProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new GetSmsDataUseCaseFactory(getProductIdUseCaseProvider, getPaymentsUseCaseProvider, paymentsRepositoryProvider, featureFlagsProvider, smsSenderProvider, smsTemplatesProvider, tokenCardsRepositoryProvider, smsRepositoryProvider, paymentGatewayProvider, coroutineDispatcherProvider);
  }

  /**
   * Passes all ten values by position, so the order of this parameter list must stay the same as
   * the order the GetSmsDataUseCase constructor expects. Changing one without the other either
   * breaks compilation or, where types allow it, swaps dependencies.
   */
  public static GetSmsDataUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      GetPaymentsUseCase getPaymentsUseCase, PaymentsRepository paymentsRepository,
      SmsPayInfoMapper featureFlags, PriceFormatter smsSender, PaymentPresenter smsTemplates,
      PaymentLookup tokenCardsRepository, PaymentGroupBuilder smsRepository,
      PromocodeState paymentGateway, DispatcherProvider coroutineDispatcher) {
    return new GetSmsDataUseCase(getProductIdUseCase, getPaymentsUseCase, paymentsRepository, featureFlags, smsSender, smsTemplates, tokenCardsRepository, smsRepository, paymentGateway, coroutineDispatcher);
  }

  @Override
  public GetSmsDataUseCase get() {
    // Java evaluates the arguments left to right, so each of the ten providers is called exactly
    // once per get(), in field order, and a new use case is built every time. Nothing is cached
    // here; whether two calls share a dependency instance depends only on what each provider
    // returns.
    return newInstance(getProductIdUseCaseProvider.get(), getPaymentsUseCaseProvider.get(), paymentsRepositoryProvider.get(), featureFlagsProvider.get(), smsSenderProvider.get(), smsTemplatesProvider.get(), tokenCardsRepositoryProvider.get(), smsRepositoryProvider.get(), paymentGatewayProvider.get(), coroutineDispatcherProvider.get());
  }
}
