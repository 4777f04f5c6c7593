/*
 * Supplies PulseAnalytics from the module's no-argument providePulseAnalytics, with no other
 * dependencies and no stored result. Each get() passes through provideInstance and
 * proxyProvidePulseAnalytics, so every request reaches the module.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvidePulseAnalyticsFactory implements Factory<PulseAnalytics> {
  private final UserProfileModule module;

  public UserProfileModule_ProvidePulseAnalyticsFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public PulseAnalytics get() {
    return provideInstance(module);
  }

  public static PulseAnalytics provideInstance(UserProfileModule module) {
    return proxyProvidePulseAnalytics(module);
  }

  public static UserProfileModule_ProvidePulseAnalyticsFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvidePulseAnalyticsFactory(module);
  }

  public static PulseAnalytics proxyProvidePulseAnalytics(UserProfileModule instance) {
    // A null from the module throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePulseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
