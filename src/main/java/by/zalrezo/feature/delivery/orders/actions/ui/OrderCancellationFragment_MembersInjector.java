/*
 * Sets the three injected fields of an OrderCancellationFragment from providers held since
 * construction. injectMembers asks each provider once and hands the value to a static setter, in a
 * fixed order: view-model factory, assisted view-model factory, then tracker. The static setters
 * do only the assignment, so a caller that already holds the values can set fields without the
 * providers. The only state is the three provider references, fixed at construction.
 */
package by.zalrezo.feature.delivery.orders.actions.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.delivery.analytics.DeliveryTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of OrderCancellationFragment; it must run before the fragment
 * first reads its view models.
 */
public final class OrderCancellationFragment_MembersInjector implements MembersInjector<OrderCancellationFragment> {
  /**
   * Source of the general view-model factory; asked once per injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Source of the assisted factory the fragment uses to build its cancellation view model with
   * per-screen arguments.
   */
  private final Provider<OrderCancellationVM.OrderCancellationVMFactory> orderCancellationVMFactoryProvider;

  private final Provider<DeliveryTracker> deliveryTrackerProvider;

  public OrderCancellationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderCancellationVM.OrderCancellationVMFactory> orderCancellationVMFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.orderCancellationVMFactoryProvider = orderCancellationVMFactoryProvider;
    this.deliveryTrackerProvider = deliveryTrackerProvider;
  }

  public static MembersInjector<OrderCancellationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderCancellationVM.OrderCancellationVMFactory> orderCancellationVMFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    // Only wraps the providers; no provider is asked until injectMembers runs.
    return new OrderCancellationFragment_MembersInjector(viewModelFactoryProvider, orderCancellationVMFactoryProvider, deliveryTrackerProvider);
  }

  @Override
  public void injectMembers(OrderCancellationFragment instance) {
    // Every call asks all three providers again and overwrites the fields. If a get() throws, the
    // fields before it stay set and the later ones are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOrderCancellationVMFactory(instance, orderCancellationVMFactoryProvider.get());
    injectDeliveryTracker(instance, deliveryTrackerProvider.get());
  }

  public static void injectViewModelFactory(OrderCancellationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check, so the field must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOrderCancellationVMFactory(OrderCancellationFragment instance,
      OrderCancellationVM.OrderCancellationVMFactory orderCancellationVMFactory) {
    instance.orderCancellationVMFactory = orderCancellationVMFactory;
  }

  public static void injectDeliveryTracker(OrderCancellationFragment instance,
      DeliveryTracker deliveryTracker) {
    instance.deliveryTracker = deliveryTracker;
  }
}
