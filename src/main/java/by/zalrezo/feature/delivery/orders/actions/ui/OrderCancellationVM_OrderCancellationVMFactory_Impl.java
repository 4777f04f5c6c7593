/*
 * Adapts OrderCancellationVM_Factory to the OrderCancellationVMFactory interface by forwarding
 * create's three arguments unchanged to the delegate's get().
 */
package by.zalrezo.feature.delivery.orders.actions.ui;

import by.zalrezo.feature.delivery.orders.content.interactor.Type;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The assisted factory the fragment receives; each create() builds a new view model through the
 * delegate.
 */
public final class OrderCancellationVM_OrderCancellationVMFactory_Impl implements OrderCancellationVM.OrderCancellationVMFactory {
  private final OrderCancellationVM_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an instance through the static create.
   */
  OrderCancellationVM_OrderCancellationVMFactory_Impl(OrderCancellationVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrderCancellationVM create(Type type, OrderCancellationVM.ProviderArg provider,
      OrderCancellationVM.PaymentMethodArg paymentMethod) {
    return delegateFactory.get(type, provider, paymentMethod);
  }

  public static Provider<OrderCancellationVM.OrderCancellationVMFactory> create(
      OrderCancellationVM_Factory delegateFactory) {
    // InstanceFactory wraps this single object, so the returned provider gives back the same
    // factory on every get().
    return InstanceFactory.create(new OrderCancellationVM_OrderCancellationVMFactory_Impl(delegateFactory));
  }
}
