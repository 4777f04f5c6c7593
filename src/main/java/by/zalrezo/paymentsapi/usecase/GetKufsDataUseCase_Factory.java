/*
 * Creates GetKufsDataUseCase instances from eight providers, the most of any factory here. The
 * constructor and create only store the providers. get() resolves all eight left to right and
 * passes them to newInstance, which calls the use case constructor. The dependencies are the
 * product id use case, payments repository, PaymentLookup, PriceFormatter, KufTransferMapper,
 * VasRepository, PromocodeState and DispatcherProvider. Each get() call re-runs all eight
 * providers and returns a new use case.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PromocodeState;

import payments.widget.KufTransferMapper;
import payments.widget.PaymentLookup;
import payments.widget.PriceFormatter;

public final class GetKufsDataUseCase_Factory implements Factory<GetKufsDataUseCase> {
  /**
   * Product id use case provider, which is the first argument.
   */
  public final Provider<GetProductIdUseCase> getProductIdUseCase;

  public final Provider<PaymentsRepository> paymentsApiRepository;

  /**
   * Provides the PaymentLookup, passed third.
   */
  public final Provider<PaymentLookup> kufsDataSource;

  /**
   * Provides the PriceFormatter, passed fourth.
   */
  public final Provider<PriceFormatter> config;

  /**
   * Provides the KufTransferMapper, passed fifth.
   */
  public final Provider<KufTransferMapper> kufsConfig;

  /**
   * Provides the VasRepository, passed sixth.
   */
  public final Provider<VasRepository> vasRepository;

  /**
   * Provides the PromocodeState object, passed seventh.
   */
  public final Provider<PromocodeState> analytics;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  /**
   * Stores all eight providers without calling or checking any of them.
   */
  public GetKufsDataUseCase_Factory(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentLookup> kufsDataSource,
      Provider<PriceFormatter> config, Provider<KufTransferMapper> kufsConfig,
      Provider<VasRepository> vasRepository, Provider<PromocodeState> analytics,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.getProductIdUseCase = getProductIdUseCase;
    this.paymentsApiRepository = paymentsApiRepository;
    this.kufsDataSource = kufsDataSource;
    this.config = config;
    this.kufsConfig = kufsConfig;
    this.vasRepository = vasRepository;
    this.analytics = analytics;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetKufsDataUseCase get() {
    // With eight arguments, order matters. Java evaluates them left to right, so the
    // DispatcherProvider is resolved only after the other seven succeed, and an exception from an
    // earlier provider stops the rest.
    return newInstance(getProductIdUseCase.get(), paymentsApiRepository.get(), kufsDataSource.get(), config.get(), kufsConfig.get(), vasRepository.get(), analytics.get(), coroutineDispatchers.get());
  }

  public static GetKufsDataUseCase_Factory create(Provider<GetProductIdUseCase> getProductIdUseCase,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentLookup> kufsDataSource,
      Provider<PriceFormatter> config, Provider<KufTransferMapper> kufsConfig,
      Provider<VasRepository> vasRepository, Provider<PromocodeState> analytics,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetKufsDataUseCase_Factory(getProductIdUseCase, paymentsApiRepository, kufsDataSource, config, kufsConfig, vasRepository, analytics, coroutineDispatchers);
  }

  /**
   * Every parameter type is distinct, so an argument placed in the wrong slot fails to compile
   * instead of silently swapping dependencies.
   */
  public static GetKufsDataUseCase newInstance(GetProductIdUseCase getProductIdUseCase,
      PaymentsRepository paymentsApiRepository, PaymentLookup kufsDataSource, PriceFormatter config,
      KufTransferMapper kufsConfig, VasRepository vasRepository, PromocodeState analytics,
      DispatcherProvider coroutineDispatchers) {
    return new GetKufsDataUseCase(getProductIdUseCase, paymentsApiRepository, kufsDataSource, config, kufsConfig, vasRepository, analytics, coroutineDispatchers);
  }
}
