package by.zalrezo.adview.di;

import by.zalrezo.adview.analytics.AdViewTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AdViewTracker from a module method that takes no dependencies.
 */
public final class AVFeatureModule_ProvideAdViewTrackerFactory implements Factory<AdViewTracker> {
  private final AVFeatureModule module;

  public AVFeatureModule_ProvideAdViewTrackerFactory(AVFeatureModule module) {
    this.module = module;
  }

  @Override
  public AdViewTracker get() {
    return provideInstance(module);
  }

  public static AdViewTracker provideInstance(AVFeatureModule module) {
    return proxyProvideAdViewTracker(module);
  }

  public static AVFeatureModule_ProvideAdViewTrackerFactory create(AVFeatureModule module) {
    return new AVFeatureModule_ProvideAdViewTrackerFactory(module);
  }

  public static AdViewTracker proxyProvideAdViewTracker(AVFeatureModule instance) {
    // Each call runs provideAdViewTracker again, so whether callers share one tracker is up to the
    // module. Null throws NullPointerException.
    return Preconditions.<AdViewTracker>checkNotNull(instance.provideAdViewTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
