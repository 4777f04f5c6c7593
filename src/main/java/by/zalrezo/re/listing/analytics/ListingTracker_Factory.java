/*
 * Builds ListingTracker objects for Dagger from four dependencies, each held as a javax.inject
 * Provider and resolved only when an instance is requested. The constructor and create just store
 * the providers. get hands them to provideInstance, which calls each provider once and passes the
 * four results to the ListingTracker constructor. newListingTracker skips the providers and takes
 * values already in hand. Nothing is cached here, so every get returns a new tracker.
 */
package by.zalrezo.re.listing.analytics;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;
import by.zalrezo.analytics.firebase.FirebaseAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalytics;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingTracker_Factory implements Factory<ListingTracker> {
  /**
   * Kept unread until get, so a null provider is not caught at construction and only fails with a
   * NullPointerException on the first get.
   */
  private final Provider<PulseAnalytics> pulseAnalyticsProvider;

  private final Provider<AppsFlyerAnalytics> appsflyerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppLocale> appLocaleProvider;

  public ListingTracker_Factory(Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLocale> appLocaleProvider) {
    this.pulseAnalyticsProvider = pulseAnalyticsProvider;
    this.appsflyerProvider = appsflyerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public ListingTracker get() {
    return provideInstance(pulseAnalyticsProvider, appsflyerProvider, firebaseAnalyticsProvider, appLocaleProvider);
  }

  public static ListingTracker provideInstance(Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLocale> appLocaleProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order Pulse,
    // AppsFlyer, Firebase, locale. If one throws, the tracker is not built and the providers after
    // it are never asked.
    return new ListingTracker(pulseAnalyticsProvider.get(), appsflyerProvider.get(), firebaseAnalyticsProvider.get(), appLocaleProvider.get());
  }

  public static ListingTracker_Factory create(Provider<PulseAnalytics> pulseAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppLocale> appLocaleProvider) {
    return new ListingTracker_Factory(pulseAnalyticsProvider, appsflyerProvider, firebaseAnalyticsProvider, appLocaleProvider);
  }

  public static ListingTracker newListingTracker(PulseAnalytics pulseAnalytics,
      AppsFlyerAnalytics appsflyer, FirebaseAnalytics firebaseAnalytics, AppLocale appLocale) {
    return new ListingTracker(pulseAnalytics, appsflyer, firebaseAnalytics, appLocale);
  }
}
