/*
 * Supplies a DeliveryTracker for injection by calling AVFeatureModule.providesDeliveryTracker,
 * which takes no dependencies, so the factory holds only the module.
 */
package by.zalrezo.adview.di;

import by.zalrezo.delivery.analytics.DeliveryTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVFeatureModule_ProvidesDeliveryTrackerFactory
    implements Factory<DeliveryTracker>
{
  private final AVFeatureModule module;

  public AVFeatureModule_ProvidesDeliveryTrackerFactory(AVFeatureModule module) {
    this.module = module;
  }

  @Override
  public DeliveryTracker get() {
    return provideInstance(module);
  }

  public static DeliveryTracker provideInstance(AVFeatureModule module) {
    // With no providers to resolve, each call goes straight to the module method, and nothing is
    // cached between calls.
    return proxyProvidesDeliveryTracker(module);
  }

  public static AVFeatureModule_ProvidesDeliveryTrackerFactory create(AVFeatureModule module) {
    return new AVFeatureModule_ProvidesDeliveryTrackerFactory(module);
  }

  public static DeliveryTracker proxyProvidesDeliveryTracker(AVFeatureModule instance) {
    // checkNotNull converts a null tracker into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDeliveryTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
