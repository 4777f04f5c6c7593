/*
 * Dagger factory for SplashTracker. get() asks each provider for a value on every call and passes
 * both to newInstance, so every call returns a new tracker. create only wraps the two providers,
 * and newInstance builds a tracker straight from values it is given.
 */
package analytics;

import app.analytics.ScreenLoadTracker;
import app.analytics12.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SplashTracker from the event tracker and the splash screen's load tracker.
 */
public final class SplashTrackerFactory implements Factory<SplashTracker> {
  private final Provider<EventTracker> pulseAnalyticsProvider;

  private final Provider<ScreenLoadTracker> screenPerformanceTrackerProvider;

  public SplashTrackerFactory(Provider<EventTracker> pulseAnalyticsProvider,
      Provider<ScreenLoadTracker> screenPerformanceTrackerProvider) {
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
    this.screenPerformanceTrackerProvider = screenPerformanceTrackerProvider;
  }

  @Override
  public SplashTracker get() {
    // The event tracker provider is asked first, then the load tracker provider, matching the
    // constructor's parameter order.
    return newInstance(pulseAnalyticsProvider.get(), screenPerformanceTrackerProvider.get());
  }

  public static SplashTrackerFactory create(Provider<EventTracker> pulseAnalyticsProvider,
      Provider<ScreenLoadTracker> screenPerformanceTrackerProvider) {
    return new SplashTrackerFactory(pulseAnalyticsProvider, screenPerformanceTrackerProvider);
  }

  public static SplashTracker newInstance(EventTracker pulseAnalytics,
      ScreenLoadTracker screenPerformanceTracker) {
    return new SplashTracker(pulseAnalytics, screenPerformanceTracker);
  }
}
