/*
 * Builds PaymentOptionsBuilder instances from three providers: PaymentCardMapper, PriceFormatter
 * and StringProvider. get() resolves them left to right and passes them to newInstance, which
 * creates a new builder on each call.
 */
package by.zalrezo.paymentsapi.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.PaymentCardMapper;
import payments.widget.PriceFormatter;

import app.resources.StringProvider;

public final class PaymentDataUseCase_Factory implements Factory<PaymentOptionsBuilder> {
  /**
   * Provides the PaymentCardMapper, which is the first builder argument.
   */
  public final Provider<PaymentCardMapper> paymentsDataSource;

  public final Provider<PriceFormatter> config;

  /**
   * Provides the StringProvider, which is the last builder argument.
   */
  public final Provider<StringProvider> cache;

  public PaymentDataUseCase_Factory(Provider<PaymentCardMapper> paymentsDataSource,
      Provider<PriceFormatter> config, Provider<StringProvider> cache) {
    this.paymentsDataSource = paymentsDataSource;
    this.config = config;
    this.cache = cache;
  }

  @Override
  public PaymentOptionsBuilder get() {
    // No builder is kept between calls, so each get() re-runs all three providers.
    return newInstance(paymentsDataSource.get(), config.get(), cache.get());
  }

  public static PaymentDataUseCase_Factory create(Provider<PaymentCardMapper> paymentsDataSource,
      Provider<PriceFormatter> config, Provider<StringProvider> cache) {
    return new PaymentDataUseCase_Factory(paymentsDataSource, config, cache);
  }

  /**
   * The return type is PaymentOptionsBuilder, matching the Factory type parameter declared on this
   * class.
   */
  public static PaymentOptionsBuilder newInstance(PaymentCardMapper paymentsDataSource,
      PriceFormatter config, StringProvider cache) {
    return new PaymentOptionsBuilder(paymentsDataSource, config, cache);
  }
}
