/*
 * Builds AdvertInsertionTracker objects that combine two analytics clients. get hands the two
 * stored providers to provideInstance, which resolves both and calls the tracker constructor;
 * create wraps the providers, and newAdvertInsertionTracker builds from values already in hand.
 */
package by.zalrezo.solranor.analytics;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertInsertionTracker_Factory implements Factory<AdvertInsertionTracker> {
  private final Provider<AppsFlyerAnalytics> appsflyerProvider;

  private final Provider<PulseAnalytics> pulseAnalyticsProvider;

  public AdvertInsertionTracker_Factory(Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<PulseAnalytics> pulseAnalyticsProvider) {
    this.appsflyerProvider = appsflyerProvider;
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
  }

  /**
   * A new tracker is made on every call, so callers needing one shared tracker must rely on
   * scoping outside this factory.
   */
  @Override
  public AdvertInsertionTracker get() {
    return provideInstance(appsflyerProvider, pulseAnalyticsProvider);
  }

  public static AdvertInsertionTracker provideInstance(Provider<AppsFlyerAnalytics> appsflyerProvider, Provider<PulseAnalytics> pulseAnalyticsProvider) {
    // The first client is resolved before the second, matching the constructor's parameter order.
    return new AdvertInsertionTracker(appsflyerProvider.get(), pulseAnalyticsProvider.get());
  }

  public static AdvertInsertionTracker_Factory create(
      Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<PulseAnalytics> pulseAnalyticsProvider) {
    return new AdvertInsertionTracker_Factory(appsflyerProvider, pulseAnalyticsProvider);
  }

  public static AdvertInsertionTracker newAdvertInsertionTracker(AppsFlyerAnalytics appsflyer,
      PulseAnalytics pulseAnalytics) {
    return new AdvertInsertionTracker(appsflyer, pulseAnalytics);
  }
}
