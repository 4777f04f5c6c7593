/*
 * Supplies NotificationCenterTracker from the module's provideNotificationCenterTracker, which
 * takes no arguments, so the factory needs only the module. get(), provideInstance() and the proxy
 * method each lead to that one call.
 */
package by.zalrezo.news.di;

import app.notification.NotificationCenterTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless tracker; every get() builds a new one.
 */
public final class NewsFeatureModule_ProvideNotificationCenterTrackerFactory implements Factory<NotificationCenterTracker> {
  private final NewsFeatureModule module;

  public NewsFeatureModule_ProvideNotificationCenterTrackerFactory(NewsFeatureModule module) {
    this.module = module;
  }

  @Override
  public NotificationCenterTracker get() {
    return provideInstance(module);
  }

  public static NotificationCenterTracker provideInstance(NewsFeatureModule module) {
    return proxyProvideNotificationCenterTracker(module);
  }

  public static NewsFeatureModule_ProvideNotificationCenterTrackerFactory create(NewsFeatureModule module) {
    return new NewsFeatureModule_ProvideNotificationCenterTrackerFactory(module);
  }

  /**
   * Checked because the binding is not nullable; a null throws a NullPointerException with this
   * message.
   */
  public static NotificationCenterTracker proxyProvideNotificationCenterTracker(NewsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationCenterTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
