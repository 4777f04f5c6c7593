/*
 * Supplies DeliveryInfoRepository instances by reading an AppProvider from its provider on each
 * get() and passing it to the repository constructor. create() wraps the provider, and
 * newDeliveryInfoRepository builds directly from an AppProvider that is already resolved.
 */
package by.zalrezo.feature.delivery.info.interactor;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoRepository_Factory implements Factory<DeliveryInfoRepository> {
  private final Provider<AppProvider> appProvider;

  public DeliveryInfoRepository_Factory(Provider<AppProvider> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DeliveryInfoRepository get() {
    return provideInstance(appProvider);
  }

  public static DeliveryInfoRepository provideInstance(Provider<AppProvider> appProvider) {
    // A new repository is built on every call, and no instance is cached here.
    return new DeliveryInfoRepository(appProvider.get());
  }

  public static DeliveryInfoRepository_Factory create(Provider<AppProvider> appProvider) {
    return new DeliveryInfoRepository_Factory(appProvider);
  }

  public static DeliveryInfoRepository newDeliveryInfoRepository(AppProvider appProvider) {
    return new DeliveryInfoRepository(appProvider);
  }
}
