/*
 * Creates DeliveryInfoVM instances for Dagger from a schedulers provider and the delivery
 * interactor. get() delegates to provideInstance, which resolves both Providers at call time, so
 * each get() builds a new view model from what those Providers return then. create() offers the
 * same construction through a fresh factory, and newDeliveryInfoVM() offers it from already
 * resolved values.
 */
package by.zalrezo.feature.delivery.info.ui;

import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoVM_Factory implements Factory<DeliveryInfoVM> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider;

  public DeliveryInfoVM_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deliveryInfoInteractorProvider = deliveryInfoInteractorProvider;
  }

  @Override
  public DeliveryInfoVM get() {
    return provideInstance(schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoVM provideInstance(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    // Schedulers are resolved before the interactor, matching the constructor's parameter order.
    return new DeliveryInfoVM(schedulersProvider.get(), deliveryInfoInteractorProvider.get());
  }

  public static DeliveryInfoVM_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    return new DeliveryInfoVM_Factory(schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoVM newDeliveryInfoVM(SchedulersProvider schedulersProvider,
      DeliveryInfoInteractor deliveryInfoInteractor) {
    return new DeliveryInfoVM(schedulersProvider, deliveryInfoInteractor);
  }
}
