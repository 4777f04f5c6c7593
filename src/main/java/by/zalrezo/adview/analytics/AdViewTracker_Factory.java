/*
 * Builds AdViewTracker instances for Dagger from AppsFlyer, Pulse and Firebase analytics
 * providers. After create, the factory keeps the three providers, and each get pulls one value
 * from each provider in that order to build a tracker. newAdViewTracker skips the providers when
 * the three values are already in hand.
 */
package by.zalrezo.adview.analytics;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;
import by.zalrezo.analytics.firebase.FirebaseAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewTracker_Factory implements Factory<AdViewTracker> {
  private final Provider<AppsFlyerAnalytics> appsflyerProvider;

  private final Provider<PulseAnalytics> pulseAnalyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AdViewTracker_Factory(Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.appsflyerProvider = appsflyerProvider;
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AdViewTracker get() {
    // Nothing is cached here. Two get calls give two separate trackers, each built from whatever
    // its providers return at that moment.
    return provideInstance(appsflyerProvider, pulseAnalyticsProvider, firebaseAnalyticsProvider);
  }

  public static AdViewTracker provideInstance(Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AdViewTracker(appsflyerProvider.get(), pulseAnalyticsProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AdViewTracker_Factory create(Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AdViewTracker_Factory(appsflyerProvider, pulseAnalyticsProvider, firebaseAnalyticsProvider);
  }

  public static AdViewTracker newAdViewTracker(AppsFlyerAnalytics appsflyer,
      PulseAnalytics pulseAnalytics, FirebaseAnalytics firebaseAnalytics) {
    return new AdViewTracker(appsflyer, pulseAnalytics, firebaseAnalytics);
  }
}
