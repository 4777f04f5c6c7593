/*
 * Dagger factory for MenuTracker: get() hands its PulseAnalytics provider to the static
 * provideInstance, which pulls the dependency at call time and constructs a new MenuTracker on
 * every call.
 */
package by.zalrezo.menu.analytics;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuTracker_Factory implements Factory<MenuTracker> {
  private final Provider<PulseAnalytics> pulseAnalyticsProvider;

  public MenuTracker_Factory(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
  }

  @Override
  public MenuTracker get() {
    return provideInstance(pulseAnalyticsProvider);
  }

  public static MenuTracker provideInstance(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    return new MenuTracker(pulseAnalyticsProvider.get());
  }

  /**
   * create wraps the provider without calling it, so PulseAnalytics is first requested on the
   * first get().
   */
  public static MenuTracker_Factory create(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    return new MenuTracker_Factory(pulseAnalyticsProvider);
  }

  /**
   * Bypasses any provider, for callers that already hold a PulseAnalytics instance.
   */
  public static MenuTracker newMenuTracker(PulseAnalytics pulseAnalytics) {
    return new MenuTracker(pulseAnalytics);
  }
}
