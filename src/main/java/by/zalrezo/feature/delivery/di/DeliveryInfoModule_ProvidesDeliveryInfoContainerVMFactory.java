/*
 * Builds DeliveryInfoContainerVM objects for dependency injection by pulling a SchedulersProvider
 * and a DeliveryInfoInteractor from their providers and passing them to the view model's
 * constructor. get() delegates to provideInstance, which resolves both providers at call time. It
 * then hands the values to proxyProvidesDeliveryInfoContainerVM, where the object is built and
 * null-checked. Because the providers are read on every get(), each call yields a new view model.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoContainerVM;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryInfoModule_ProvidesDeliveryInfoContainerVMFactory implements Factory<DeliveryInfoContainerVM> {
  private final DeliveryInfoModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider;

  public DeliveryInfoModule_ProvidesDeliveryInfoContainerVMFactory(DeliveryInfoModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.deliveryInfoInteractorProvider = deliveryInfoInteractorProvider;
  }

  @Override
  public DeliveryInfoContainerVM get() {
    return provideInstance(module, schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoContainerVM provideInstance(DeliveryInfoModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    // Providers are resolved in argument order: schedulers first, then the interactor.
    return proxyProvidesDeliveryInfoContainerVM(module, schedulersProvider.get(), deliveryInfoInteractorProvider.get());
  }

  public static DeliveryInfoModule_ProvidesDeliveryInfoContainerVMFactory create(
      DeliveryInfoModule module, Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    // Only stores the module and the providers, so no dependency is created until get() is called.
    return new DeliveryInfoModule_ProvidesDeliveryInfoContainerVMFactory(module, schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoContainerVM proxyProvidesDeliveryInfoContainerVM(
      DeliveryInfoModule instance, SchedulersProvider schedulersProvider,
      DeliveryInfoInteractor deliveryInfoInteractor) {
    // checkNotNull throws a NullPointerException carrying this message if the value is null, and
    // otherwise returns it unchanged.
    return Preconditions.checkNotNull(new DeliveryInfoContainerVM(schedulersProvider, deliveryInfoInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
