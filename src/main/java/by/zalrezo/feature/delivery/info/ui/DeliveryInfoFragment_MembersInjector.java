/*
 * Fills the mediator, viewModelFactory and deliveryTracker fields of an existing
 * DeliveryInfoFragment for Dagger. injectMembers resolves each Provider once per call and hands
 * the value to a static setter. Each setter writes the fragment's field directly, so those fields
 * must be reachable from this package. The fragment must already exist, because nothing here
 * constructs it.
 */
package by.zalrezo.feature.delivery.info.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.delivery.analytics.DeliveryTracker;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryInfoFragment_MembersInjector implements MembersInjector<DeliveryInfoFragment> {
  private final Provider<Mediator> mediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeliveryTracker> deliveryTrackerProvider;

  public DeliveryInfoFragment_MembersInjector(Provider<Mediator> mediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    this.mediatorProvider = mediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deliveryTrackerProvider = deliveryTrackerProvider;
  }

  public static MembersInjector<DeliveryInfoFragment> create(Provider<Mediator> mediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    return new DeliveryInfoFragment_MembersInjector(mediatorProvider, viewModelFactoryProvider, deliveryTrackerProvider);
  }

  /**
   * Injection order is mediator, view-model factory, then tracker. The Providers are asked again
   * on every call, so injecting the same fragment twice overwrites all three fields with whatever
   * the Providers return at that time.
   */
  @Override
  public void injectMembers(DeliveryInfoFragment instance) {
    injectMediator(instance, mediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeliveryTracker(instance, deliveryTrackerProvider.get());
  }

  /**
   * Each static setter lets a caller assign a single field without the injector; each is a plain
   * field write with no null check.
   */
  public static void injectMediator(DeliveryInfoFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(DeliveryInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeliveryTracker(DeliveryInfoFragment instance,
      DeliveryTracker deliveryTracker) {
    instance.deliveryTracker = deliveryTracker;
  }
}
