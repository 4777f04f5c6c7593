/*
 * Lets Dagger build ListingTracker objects from three providers: the constructor or create stores
 * them, and get asks each provider for its value and passes the three values in parameter order to
 * newInstance. Whether those dependencies are shared or fresh on each call depends only on what
 * the providers return.
 */
package tracking;

import analytics.firebase.AnalyticsLogger;
import analytics.tracking.ListingTracker;
import app.analytics.ScreenLoadTracker;
import app.analytics12.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces the market listing's ListingTracker from its three dependencies, resolved on each get().
 */
public final class ListingTrackerFactory implements Factory<ListingTracker> {
    public final Provider<EventTracker> pulseAnalyticsProvider;

    public final Provider<AnalyticsLogger> firebaseAnalyticsProvider;

    public final Provider<ScreenLoadTracker> screenPerformanceTrackerProvider;

    public ListingTrackerFactory(Provider<EventTracker> pulseAnalyticsProvider,
                                 Provider<AnalyticsLogger> firebaseAnalyticsProvider,
                                 Provider<ScreenLoadTracker> screenPerformanceTrackerProvider) {
        this.pulseAnalyticsProvider = pulseAnalyticsProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.screenPerformanceTrackerProvider = screenPerformanceTrackerProvider;
    }

    /**
     * Only forwards to the constructor, so both ways of building the factory keep the same three
     * providers.
     */
    public static ListingTrackerFactory create(Provider<EventTracker> pulseAnalyticsProvider,
                                               Provider<AnalyticsLogger> firebaseAnalyticsProvider,
                                               Provider<ScreenLoadTracker> screenPerformanceTrackerProvider) {
        return new ListingTrackerFactory(pulseAnalyticsProvider, firebaseAnalyticsProvider, screenPerformanceTrackerProvider);
    }

    /**
     * Takes ready values rather than providers, so a tracker can be built directly without going
     * through get.
     */
    public static ListingTracker newInstance(EventTracker pulseAnalytics, AnalyticsLogger firebaseAnalytics,
                                             ScreenLoadTracker screenPerformanceTracker) {
        return new ListingTracker(pulseAnalytics, firebaseAnalytics, screenPerformanceTracker);
    }

    @Override
    public ListingTracker get() {
        // Each call queries all three providers again, so providers that return new objects give
        // each tracker its own dependencies.
        return newInstance(pulseAnalyticsProvider.get(), firebaseAnalyticsProvider.get(), screenPerformanceTrackerProvider.get());
    }
}
