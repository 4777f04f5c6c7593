package prices;

import dagger.internal.Factory;
import pricing.AdTotalPriceCalculator;

/**
 * The factory has no dependencies and is a single shared instance, but each get() still creates a
 * fresh AdTotalPriceCalculator.
 */
public final class VasPriceProvider implements Factory<AdTotalPriceCalculator> {
  @Override
  public AdTotalPriceCalculator get() {
    return newInstance();
  }

  public static VasPriceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdTotalPriceCalculator newInstance() {
    return new AdTotalPriceCalculator();
  }

  /**
   * Holder class, so INSTANCE is created only on the first create() call.
   */
  public static final class InstanceHolder {
    public static final VasPriceProvider INSTANCE = new VasPriceProvider();
  }
}
