/*
 * Supplies a MyOrdersVM by fetching a SchedulersProvider and a MyOrdersInteractor and passing them
 * to DeliveryOrdersModule.providesMyOrdersVM. get() calls provideInstance, which fetches from both
 * providers and forwards the instances to the static proxy. That proxy runs the module method and
 * null-checks the view model. The class holds no view model between calls, so repeated get() calls
 * create or reuse instances only as the module and providers decide.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.orders.content.interactor.MyOrdersInteractor;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersVM;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesMyOrdersVMFactory implements Factory<MyOrdersVM> {
  private final DeliveryOrdersModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MyOrdersInteractor> myOrdersInteractorProvider;

  public DeliveryOrdersModule_ProvidesMyOrdersVMFactory(DeliveryOrdersModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MyOrdersInteractor> myOrdersInteractorProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.myOrdersInteractorProvider = myOrdersInteractorProvider;
  }

  @Override
  public MyOrdersVM get() {
    return provideInstance(module, schedulersProvider, myOrdersInteractorProvider);
  }

  public static MyOrdersVM provideInstance(DeliveryOrdersModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MyOrdersInteractor> myOrdersInteractorProvider) {
    // The schedulers provider is called before the interactor provider, following left-to-right
    // argument order. Both are called again on every get().
    return proxyProvidesMyOrdersVM(module, schedulersProvider.get(), myOrdersInteractorProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesMyOrdersVMFactory create(DeliveryOrdersModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MyOrdersInteractor> myOrdersInteractorProvider) {
    return new DeliveryOrdersModule_ProvidesMyOrdersVMFactory(module, schedulersProvider, myOrdersInteractorProvider);
  }

  public static MyOrdersVM proxyProvidesMyOrdersVM(DeliveryOrdersModule instance,
      SchedulersProvider schedulersProvider, MyOrdersInteractor myOrdersInteractor) {
    // A null view model from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMyOrdersVM(schedulersProvider, myOrdersInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
