/*
 * Supplies PulseAnalytics by calling MainFeatureModule.providePulseAnalytics() on each get(); the
 * factory keeps only the module and caches nothing, so sharing one instance depends on the module
 * or on scoping where this factory is used.
 */
package by.zalrezo.main.di;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFeatureModule_ProvidePulseAnalyticsFactory implements Factory<PulseAnalytics> {
  private final MainFeatureModule module;

  public MainFeatureModule_ProvidePulseAnalyticsFactory(MainFeatureModule module) {
    this.module = module;
  }

  @Override
  public PulseAnalytics get() {
    return provideInstance(module);
  }

  public static PulseAnalytics provideInstance(MainFeatureModule module) {
    return proxyProvidePulseAnalytics(module);
  }

  public static MainFeatureModule_ProvidePulseAnalyticsFactory create(MainFeatureModule module) {
    return new MainFeatureModule_ProvidePulseAnalyticsFactory(module);
  }

  public static PulseAnalytics proxyProvidePulseAnalytics(MainFeatureModule instance) {
    // Null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePulseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
