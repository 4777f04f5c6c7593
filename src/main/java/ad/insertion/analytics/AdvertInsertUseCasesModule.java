/*
 * Creates AnalyticsReporter instances for dependency injection. The static
 * provideAnalyticsReporter wraps four providers in a new factory, and get() resolves those
 * providers and passes the results to newInstance, which calls the reporter's constructor. The
 * factory holds no reporter and no state beyond its four providers.
 */
package ad.insertion.analytics;

import analytics.AnalyticsTracker;

import app.analytics12.EventTracker;
import app.analytics5.AnalyticsLogger;

import by.zalrezo.analytics.mindbox.MindboxTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for the AnalyticsReporter binding; each get() builds a new reporter from the four
 * trackers, resolved at that moment.
 */
public final class AdvertInsertUseCasesModule implements Factory<AnalyticsReporter> {
    public final Provider<EventTracker> pulseAnalyticsProvider;

    public final Provider<MindboxTracker> mindboxAnalyticsProvider;

    public final Provider<AnalyticsLogger> appMetricaProvider;

    public final Provider<AnalyticsTracker> trackerProvider;

    /**
     * Stores the providers without calling any of them; nothing is resolved until get().
     */
    public AdvertInsertUseCasesModule(Provider<EventTracker> pulseAnalyticsProvider, Provider<MindboxTracker> mindboxAnalyticsProvider, Provider<AnalyticsLogger> appMetricaProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.pulseAnalyticsProvider = pulseAnalyticsProvider;
        this.mindboxAnalyticsProvider = mindboxAnalyticsProvider;
        this.appMetricaProvider = appMetricaProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns a new factory over the given providers; it builds no reporter itself.
     */
    public static AdvertInsertUseCasesModule provideAnalyticsReporter(Provider<EventTracker> pulseAnalyticsProvider, Provider<MindboxTracker> mindboxAnalyticsProvider, Provider<AnalyticsLogger> appMetricaProvider, Provider<AnalyticsTracker> trackerProvider) {
        return new AdvertInsertUseCasesModule(pulseAnalyticsProvider, mindboxAnalyticsProvider, appMetricaProvider, trackerProvider);
    }

    /**
     * Takes trackers that are already resolved, in constructor order; get() depends on that order.
     */
    public static AnalyticsReporter newInstance(EventTracker pulseAnalytics, MindboxTracker mindboxAnalytics, AnalyticsLogger appMetrica, AnalyticsTracker tracker) {
        return new AnalyticsReporter(pulseAnalytics, mindboxAnalytics, appMetrica, tracker);
    }

    @Override
    public AnalyticsReporter get() {
        // The providers are resolved left to right, in argument order.
        return newInstance(pulseAnalyticsProvider.get(), mindboxAnalyticsProvider.get(), appMetricaProvider.get(), trackerProvider.get());
    }
}
