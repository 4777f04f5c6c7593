/*
 * Supplies DeliveryInfoInteractor instances to Dagger from three Providers: preferences, the
 * delivery API and the formatter. On each get() it resolves them in that order and passes them to
 * the constructor. create() wraps given Providers in a new factory, and
 * newDeliveryInfoInteractor() builds from values that are already resolved.
 */
package by.zalrezo.feature.delivery.info.interactor;

import by.zalrezo.feature.delivery.backend.DeliveryApi;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoInteractor_Factory implements Factory<DeliveryInfoInteractor> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DeliveryApi> deliveryApiProvider;

  /**
   * Whether each get() yields a new formatter depends on what this Provider returns; the factory
   * only forwards its result.
   */
  private final Provider<DeliveryInfoFormatter> deliveryInfoFormatterProvider;

  public DeliveryInfoInteractor_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryInfoFormatter> deliveryInfoFormatterProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.deliveryApiProvider = deliveryApiProvider;
    this.deliveryInfoFormatterProvider = deliveryInfoFormatterProvider;
  }

  @Override
  public DeliveryInfoInteractor get() {
    return provideInstance(appPreferencesProvider, deliveryApiProvider, deliveryInfoFormatterProvider);
  }

  public static DeliveryInfoInteractor provideInstance(
      Provider<AppPreferences> appPreferencesProvider, Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryInfoFormatter> deliveryInfoFormatterProvider) {
    // Resolves the Providers in argument order before the constructor runs, so a failure in one
    // resolution stops construction before the later Providers are asked; nothing is cached
    // between calls.
    return new DeliveryInfoInteractor(appPreferencesProvider.get(), deliveryApiProvider.get(), deliveryInfoFormatterProvider.get());
  }

  public static DeliveryInfoInteractor_Factory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryInfoFormatter> deliveryInfoFormatterProvider) {
    return new DeliveryInfoInteractor_Factory(appPreferencesProvider, deliveryApiProvider, deliveryInfoFormatterProvider);
  }

  /**
   * For callers that already hold all three dependencies; no Provider is consulted.
   */
  public static DeliveryInfoInteractor newDeliveryInfoInteractor(AppPreferences appPreferences,
      DeliveryApi deliveryApi, DeliveryInfoFormatter deliveryInfoFormatter) {
    return new DeliveryInfoInteractor(appPreferences, deliveryApi, deliveryInfoFormatter);
  }
}
