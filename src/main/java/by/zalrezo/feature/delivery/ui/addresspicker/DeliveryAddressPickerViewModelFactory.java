/*
 * Builds DeliveryAddressPickerViewModel instances for Dagger. get resolves the single
 * DeliveryAddressUseCase provider and passes it to newInstance, which calls the constructor. That
 * use case is the type DeliveryAddressUseCaseFactory builds. create wraps a provider in a new
 * factory.
 */
package by.zalrezo.feature.delivery.ui.addresspicker;

import by.zalrezo.feature.delivery.ui.addresspicker.data.DeliveryAddressUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryAddressPickerViewModelFactory implements Factory<DeliveryAddressPickerViewModel> {
  public final Provider<DeliveryAddressUseCase> deliveryAddressUseCaseProvider;

  public DeliveryAddressPickerViewModelFactory(
      Provider<DeliveryAddressUseCase> deliveryAddressUseCaseProvider) {
    this.deliveryAddressUseCaseProvider = deliveryAddressUseCaseProvider;
  }

  public static DeliveryAddressPickerViewModelFactory create(
      Provider<DeliveryAddressUseCase> deliveryAddressUseCaseProvider) {
    return new DeliveryAddressPickerViewModelFactory(deliveryAddressUseCaseProvider);
  }

  public static DeliveryAddressPickerViewModel newInstance(
      DeliveryAddressUseCase deliveryAddressUseCase) {
    return new DeliveryAddressPickerViewModel(deliveryAddressUseCase);
  }

  @Override
  public DeliveryAddressPickerViewModel get() {
    // A new view model is built on every call.
    return newInstance(deliveryAddressUseCaseProvider.get());
  }
}
