/*
 * Builds OrderCancellationVM by combining three per-call arguments with an interactor taken from
 * an injected provider. get() fetches the interactor and forwards everything to newInstance, which
 * only calls the constructor. create is a static alias for the constructor, so callers need not
 * use new.
 */
package by.zalrezo.feature.delivery.orders.actions.ui;

import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor;
import by.zalrezo.feature.delivery.orders.content.interactor.Type;

import javax.inject.Provider;

/**
 * Builds OrderCancellationVM from the three assisted arguments and the injected interactor; the
 * interactor provider is asked on every get().
 */
public final class OrderCancellationVM_Factory {
  private final Provider<OrderCancellationInteractor> orderCancellationInteractorProvider;

  public OrderCancellationVM_Factory(
      Provider<OrderCancellationInteractor> orderCancellationInteractorProvider) {
    this.orderCancellationInteractorProvider = orderCancellationInteractorProvider;
  }

  public OrderCancellationVM get(Type type, OrderCancellationVM.ProviderArg provider,
      OrderCancellationVM.PaymentMethodArg paymentMethod) {
    // The three arguments keep their order, and the interactor is appended as the constructor's
    // fourth parameter.
    return newInstance(type, provider, paymentMethod, orderCancellationInteractorProvider.get());
  }

  public static OrderCancellationVM_Factory create(
      Provider<OrderCancellationInteractor> orderCancellationInteractorProvider) {
    return new OrderCancellationVM_Factory(orderCancellationInteractorProvider);
  }

  public static OrderCancellationVM newInstance(Type type, OrderCancellationVM.ProviderArg provider,
      OrderCancellationVM.PaymentMethodArg paymentMethod,
      OrderCancellationInteractor orderCancellationInteractor) {
    // No caching: each call returns a new view model.
    return new OrderCancellationVM(type, provider, paymentMethod, orderCancellationInteractor);
  }
}
