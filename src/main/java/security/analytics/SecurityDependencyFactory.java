package security.analytics;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the SecurityAnalyticsReporter for the security screens from the app's analytics tracker;
 * each get() makes a new reporter.
 */
public final class SecurityDependencyFactory implements Factory<SecurityAnalyticsReporter> {
  public final Provider<AnalyticsTracker> tracker;

  public SecurityDependencyFactory(Provider<AnalyticsTracker> tracker) {
    this.tracker = tracker;
  }

  @Override
  public SecurityAnalyticsReporter get() {
    return newInstance(tracker.get());
  }

  public static SecurityDependencyFactory create(Provider<AnalyticsTracker> tracker) {
    return new SecurityDependencyFactory(tracker);
  }

  public static SecurityAnalyticsReporter newInstance(AnalyticsTracker tracker) {
    return new SecurityAnalyticsReporter(tracker);
  }
}
