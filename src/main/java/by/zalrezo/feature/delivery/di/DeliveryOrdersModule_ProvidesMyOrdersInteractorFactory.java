/*
 * Builds a MyOrdersInteractor from a DeliveryApi and an OrderItem.Converter via
 * DeliveryOrdersModule.providesMyOrdersInteractor. get() hands off to provideInstance, which
 * fetches from both providers in argument order and passes the instances to the static proxy that
 * holds the null check. Both dependencies are looked up on every call, so the providers wired in
 * decide whether different interactors share one API or converter instance.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.backend.DeliveryApi;
import by.zalrezo.feature.delivery.orders.content.interactor.MyOrdersInteractor;
import by.zalrezo.feature.delivery.orders.content.model.OrderItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesMyOrdersInteractorFactory implements Factory<MyOrdersInteractor> {
  private final DeliveryOrdersModule module;

  private final Provider<DeliveryApi> deliveryApiProvider;

  /**
   * The converter provider is called on every get(), so it is not consumed just once when the
   * object is built.
   */
  private final Provider<OrderItem.Converter> ordersConverterProvider;

  public DeliveryOrdersModule_ProvidesMyOrdersInteractorFactory(DeliveryOrdersModule module,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<OrderItem.Converter> ordersConverterProvider) {
    this.module = module;
    this.deliveryApiProvider = deliveryApiProvider;
    this.ordersConverterProvider = ordersConverterProvider;
  }

  @Override
  public MyOrdersInteractor get() {
    return provideInstance(module, deliveryApiProvider, ordersConverterProvider);
  }

  public static MyOrdersInteractor provideInstance(DeliveryOrdersModule module,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<OrderItem.Converter> ordersConverterProvider) {
    // deliveryApiProvider.get() runs first and ordersConverterProvider.get() runs second. An
    // exception from the first leaves the converter provider uncalled.
    return proxyProvidesMyOrdersInteractor(module, deliveryApiProvider.get(), ordersConverterProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesMyOrdersInteractorFactory create(
      DeliveryOrdersModule module, Provider<DeliveryApi> deliveryApiProvider,
      Provider<OrderItem.Converter> ordersConverterProvider) {
    return new DeliveryOrdersModule_ProvidesMyOrdersInteractorFactory(module, deliveryApiProvider, ordersConverterProvider);
  }

  public static MyOrdersInteractor proxyProvidesMyOrdersInteractor(DeliveryOrdersModule instance,
      DeliveryApi deliveryApi, OrderItem.Converter ordersConverter) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMyOrdersInteractor(deliveryApi, ordersConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
