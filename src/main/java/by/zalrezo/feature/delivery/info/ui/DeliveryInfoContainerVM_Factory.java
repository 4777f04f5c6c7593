/*
 * Creates DeliveryInfoContainerVM objects by resolving a SchedulersProvider and a
 * DeliveryInfoInteractor from their providers and passing them to the view model constructor.
 * get() forwards to provideInstance, create() builds the factory around the providers, and
 * newDeliveryInfoContainerVM builds from values that are already resolved. No null check wraps the
 * result here.
 */
package by.zalrezo.feature.delivery.info.ui;

import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoContainerVM_Factory implements Factory<DeliveryInfoContainerVM> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider;

  public DeliveryInfoContainerVM_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deliveryInfoInteractorProvider = deliveryInfoInteractorProvider;
  }

  @Override
  public DeliveryInfoContainerVM get() {
    return provideInstance(schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoContainerVM provideInstance(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    // Both providers are read on each call, so every get() returns a fresh view model with
    // dependencies resolved as their own scopes allow.
    return new DeliveryInfoContainerVM(schedulersProvider.get(), deliveryInfoInteractorProvider.get());
  }

  public static DeliveryInfoContainerVM_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    return new DeliveryInfoContainerVM_Factory(schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoContainerVM newDeliveryInfoContainerVM(
      SchedulersProvider schedulersProvider, DeliveryInfoInteractor deliveryInfoInteractor) {
    return new DeliveryInfoContainerVM(schedulersProvider, deliveryInfoInteractor);
  }
}
