/*
 * Supplies a DeliveryTracker by calling DeliveryFeatureModule.providesDeliveryTracker each time
 * get() is called. It has no other dependencies and keeps no state besides the module. get() and
 * provideInstance both end in the static proxy method, which applies the null check.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.delivery.analytics.DeliveryTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryFeatureModule_ProvidesDeliveryTrackerFactory implements Factory<DeliveryTracker> {
  private final DeliveryFeatureModule module;

  public DeliveryFeatureModule_ProvidesDeliveryTrackerFactory(DeliveryFeatureModule module) {
    this.module = module;
  }

  @Override
  public DeliveryTracker get() {
    return provideInstance(module);
  }

  public static DeliveryTracker provideInstance(DeliveryFeatureModule module) {
    return proxyProvidesDeliveryTracker(module);
  }

  public static DeliveryFeatureModule_ProvidesDeliveryTrackerFactory create(DeliveryFeatureModule module) {
    return new DeliveryFeatureModule_ProvidesDeliveryTrackerFactory(module);
  }

  public static DeliveryTracker proxyProvidesDeliveryTracker(DeliveryFeatureModule instance) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDeliveryTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
