/*
 * Fills the injectable fields of a DeliveryInfoContainerFragment. injectMembers resolves a
 * Mediator, a ViewModelProvider.Factory and a DeliveryTracker from their providers and writes each
 * into the fragment through the matching static inject method. Those static methods assign the
 * fields directly, so the fields must stay non-private and visible within this package.
 */
package by.zalrezo.feature.delivery.info.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.delivery.analytics.DeliveryTracker;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryInfoContainerFragment_MembersInjector implements MembersInjector<DeliveryInfoContainerFragment> {
  private final Provider<Mediator> mediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeliveryTracker> deliveryTrackerProvider;

  public DeliveryInfoContainerFragment_MembersInjector(Provider<Mediator> mediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    this.mediatorProvider = mediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deliveryTrackerProvider = deliveryTrackerProvider;
  }

  /**
   * The providers are only stored here and are read later, in injectMembers.
   */
  public static MembersInjector<DeliveryInfoContainerFragment> create(
      Provider<Mediator> mediatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    return new DeliveryInfoContainerFragment_MembersInjector(mediatorProvider, viewModelFactoryProvider, deliveryTrackerProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoContainerFragment instance) {
    // Fields are set in this order, and each provider is resolved once per injection; the fields
    // stay unset until this runs, so the fragment must be injected before anything reads them.
    injectMediator(instance, mediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeliveryTracker(instance, deliveryTrackerProvider.get());
  }

  public static void injectMediator(DeliveryInfoContainerFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(DeliveryInfoContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeliveryTracker(DeliveryInfoContainerFragment instance,
      DeliveryTracker deliveryTracker) {
    instance.deliveryTracker = deliveryTracker;
  }
}
