/*
 * Builds a DeliveryInfoVM by fetching a SchedulersProvider and a DeliveryInfoInteractor and
 * passing both to DeliveryInfoModule.providesDeliveryInfoVM. get() delegates to provideInstance,
 * which fetches from the two providers and hands the instances to the static proxy method that
 * holds the null check. No view model is kept here, so whether repeated get() calls share one
 * instance depends entirely on the module and on the providers passed in.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoVM;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryInfoModule_ProvidesDeliveryInfoVMFactory implements Factory<DeliveryInfoVM> {
  private final DeliveryInfoModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The interactor is also fetched on each call; its provider decides whether the same interactor
   * instance is reused.
   */
  private final Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider;

  public DeliveryInfoModule_ProvidesDeliveryInfoVMFactory(DeliveryInfoModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.deliveryInfoInteractorProvider = deliveryInfoInteractorProvider;
  }

  @Override
  public DeliveryInfoVM get() {
    return provideInstance(module, schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoVM provideInstance(DeliveryInfoModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    // Java evaluates arguments left to right, so the schedulers provider is always called before
    // the interactor provider. An exception from the first means the second is never called.
    return proxyProvidesDeliveryInfoVM(module, schedulersProvider.get(), deliveryInfoInteractorProvider.get());
  }

  public static DeliveryInfoModule_ProvidesDeliveryInfoVMFactory create(DeliveryInfoModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider) {
    return new DeliveryInfoModule_ProvidesDeliveryInfoVMFactory(module, schedulersProvider, deliveryInfoInteractorProvider);
  }

  public static DeliveryInfoVM proxyProvidesDeliveryInfoVM(DeliveryInfoModule instance,
      SchedulersProvider schedulersProvider, DeliveryInfoInteractor deliveryInfoInteractor) {
    // Rejects a null view model from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesDeliveryInfoVM(schedulersProvider, deliveryInfoInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
