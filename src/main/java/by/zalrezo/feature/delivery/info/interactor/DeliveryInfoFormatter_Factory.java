/*
 * Builds DeliveryInfoFormatter instances for Dagger: get() takes the AppProvider from the stored
 * Provider at call time and passes it to the constructor. The static helpers either wrap a
 * Provider in a new factory or build directly from an AppProvider the caller already has.
 */
package by.zalrezo.feature.delivery.info.interactor;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoFormatter_Factory implements Factory<DeliveryInfoFormatter> {
  private final Provider<AppProvider> appProvider;

  public DeliveryInfoFormatter_Factory(Provider<AppProvider> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DeliveryInfoFormatter get() {
    return provideInstance(appProvider);
  }

  /**
   * Calls appProvider.get() on every invocation and keeps nothing, so a repeated call builds a
   * fresh formatter.
   */
  public static DeliveryInfoFormatter provideInstance(Provider<AppProvider> appProvider) {
    return new DeliveryInfoFormatter(appProvider.get());
  }

  public static DeliveryInfoFormatter_Factory create(Provider<AppProvider> appProvider) {
    return new DeliveryInfoFormatter_Factory(appProvider);
  }

  public static DeliveryInfoFormatter newDeliveryInfoFormatter(AppProvider appProvider) {
    return new DeliveryInfoFormatter(appProvider);
  }
}
