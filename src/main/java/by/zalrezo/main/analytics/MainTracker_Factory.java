/*
 * Builds MainTracker objects for the dependency graph, each from a PulseAnalytics taken from a
 * provider. get() and provideInstance() create a new tracker on every call, while newMainTracker()
 * takes an instance already in hand.
 */
package by.zalrezo.main.analytics;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTracker_Factory implements Factory<MainTracker> {
  private final Provider<PulseAnalytics> pulseAnalyticsProvider;

  public MainTracker_Factory(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
  }

  @Override
  public MainTracker get() {
    return provideInstance(pulseAnalyticsProvider);
  }

  public static MainTracker provideInstance(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    // The provider is queried anew on every call, with no caching here.
    return new MainTracker(pulseAnalyticsProvider.get());
  }

  public static MainTracker_Factory create(Provider<PulseAnalytics> pulseAnalyticsProvider) {
    return new MainTracker_Factory(pulseAnalyticsProvider);
  }

  public static MainTracker newMainTracker(PulseAnalytics pulseAnalytics) {
    return new MainTracker(pulseAnalytics);
  }
}
