/*
 * Assigns injected collaborators straight into AdvertInsertionObbeRaFragment's fields; each method
 * sets one field, so the two calls are independent and may run in either order.
 */
package obbera;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;

/**
 * Fills the injected fields of AdvertInsertionObbeRaFragment.
 */
public final class TertiaryTargetInjector {

    public static void injectDependencies(AdvertInsertionObbeRaFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    public static void injectAnalyticsTracker(AdvertInsertionObbeRaFragment instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
