/*
 * Hands out the module's PulseAnalytics from its no-argument providePulseAnalytics. get(),
 * provideInstance and proxyProvidePulseAnalytics form one straight chain that ends in a null
 * check.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvidePulseAnalyticsFactory implements Factory<PulseAnalytics> {
  /**
   * The sole field; each get() calls this module anew without caching.
   */
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvidePulseAnalyticsFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public PulseAnalytics get() {
    return provideInstance(module);
  }

  public static PulseAnalytics provideInstance(AdvertInsertionModule module) {
    return proxyProvidePulseAnalytics(module);
  }

  public static AdvertInsertionModule_ProvidePulseAnalyticsFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvidePulseAnalyticsFactory(module);
  }

  public static PulseAnalytics proxyProvidePulseAnalytics(AdvertInsertionModule instance) {
    // If providePulseAnalytics returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providePulseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
