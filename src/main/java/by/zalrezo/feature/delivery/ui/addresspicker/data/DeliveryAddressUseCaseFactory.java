/*
 * Builds DeliveryAddressUseCase instances for Dagger from a DeliveryAddressesRepository and a
 * DispatcherProvider. create stores both providers. get resolves them and passes them to
 * newInstance, which calls the constructor with the repository first and the dispatchers second.
 * The result is the dependency DeliveryAddressPickerViewModelFactory asks its provider for.
 */
package by.zalrezo.feature.delivery.ui.addresspicker.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.delivery.data.DeliveryAddressesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryAddressUseCaseFactory implements Factory<DeliveryAddressUseCase> {
  public final Provider<DeliveryAddressesRepository> deliveryAddressesRepositoryProvider;

  /**
   * Supplies the DispatcherProvider the use case is constructed with.
   */
  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public DeliveryAddressUseCaseFactory(
      Provider<DeliveryAddressesRepository> deliveryAddressesRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.deliveryAddressesRepositoryProvider = deliveryAddressesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static DeliveryAddressUseCaseFactory create(
      Provider<DeliveryAddressesRepository> deliveryAddressesRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new DeliveryAddressUseCaseFactory(deliveryAddressesRepositoryProvider, coroutineDispatcherProvider);
  }

  public static DeliveryAddressUseCase newInstance(
      DeliveryAddressesRepository deliveryAddressesRepository, DispatcherProvider dispatchers) {
    return new DeliveryAddressUseCase(deliveryAddressesRepository, dispatchers);
  }

  @Override
  public DeliveryAddressUseCase get() {
    // Both providers are queried on each call, and a new use case is returned each time.
    return newInstance(deliveryAddressesRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }
}
