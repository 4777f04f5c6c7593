package prices;

import dagger.internal.Factory;
import pricing.CurrencyConverter;

/**
 * The factory has no dependencies and is a single shared instance, but each get() still creates a
 * fresh CurrencyConverter.
 */
public final class PromoPriceProvider implements Factory<CurrencyConverter> {
  @Override
  public CurrencyConverter get() {
    return newInstance();
  }

  public static PromoPriceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyConverter newInstance() {
    return new CurrencyConverter();
  }

  /**
   * Holder class, so INSTANCE is created only on the first create() call.
   */
  public static final class InstanceHolder {
    public static final PromoPriceProvider INSTANCE = new PromoPriceProvider();
  }
}
