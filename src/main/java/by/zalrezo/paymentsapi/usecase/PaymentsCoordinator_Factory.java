/*
 * Creates PaymentItemsBuilder instances from six providers: PaymentCardMapper, PriceFormatter,
 * PaymentLookup, StringProvider, PromocodeState and LocaleSource. The constructor and create only
 * store the providers. get() resolves all six in field order and passes the results to
 * newInstance, which calls the builder constructor. Each get() call yields a fresh builder.
 */
package by.zalrezo.paymentsapi.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

import app.payment2.PromocodeState;

import payments.widget.PaymentCardMapper;
import payments.widget.PaymentLookup;
import payments.widget.PriceFormatter;

import app.resources.StringProvider;

public final class PaymentsCoordinator_Factory implements Factory<PaymentItemsBuilder> {
  /**
   * Provides the PaymentCardMapper, passed first.
   */
  public final Provider<PaymentCardMapper> paymentsDataSource;

  public final Provider<PriceFormatter> config;

  /**
   * Provides the PaymentLookup, passed third.
   */
  public final Provider<PaymentLookup> kufsDataSource;

  /**
   * Provides the StringProvider, passed fourth.
   */
  public final Provider<StringProvider> cache;

  /**
   * Provides the PromocodeState object, passed fifth.
   */
  public final Provider<PromocodeState> analytics;

  /**
   * Provides the LocaleSource, which is always the last argument.
   */
  public final Provider<LocaleSource> featureFlags;

  public PaymentsCoordinator_Factory(Provider<PaymentCardMapper> paymentsDataSource,
      Provider<PriceFormatter> config, Provider<PaymentLookup> kufsDataSource, Provider<StringProvider> cache,
      Provider<PromocodeState> analytics, Provider<LocaleSource> featureFlags) {
    this.paymentsDataSource = paymentsDataSource;
    this.config = config;
    this.kufsDataSource = kufsDataSource;
    this.cache = cache;
    this.analytics = analytics;
    this.featureFlags = featureFlags;
  }

  @Override
  public PaymentItemsBuilder get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider stops the
    // later ones from being called.
    return newInstance(paymentsDataSource.get(), config.get(), kufsDataSource.get(), cache.get(), analytics.get(), featureFlags.get());
  }

  public static PaymentsCoordinator_Factory create(Provider<PaymentCardMapper> paymentsDataSource,
      Provider<PriceFormatter> config, Provider<PaymentLookup> kufsDataSource, Provider<StringProvider> cache,
      Provider<PromocodeState> analytics, Provider<LocaleSource> featureFlags) {
    return new PaymentsCoordinator_Factory(paymentsDataSource, config, kufsDataSource, cache, analytics, featureFlags);
  }

  /**
   * Returns a PaymentItemsBuilder, matching the Factory type parameter. The parameter types are
   * distinct, so a wrong order fails to compile.
   */
  public static PaymentItemsBuilder newInstance(PaymentCardMapper paymentsDataSource,
      PriceFormatter config, PaymentLookup kufsDataSource, StringProvider cache,
      PromocodeState analytics, LocaleSource featureFlags) {
    return new PaymentItemsBuilder(paymentsDataSource, config, kufsDataSource, cache, analytics, featureFlags);
  }
}
