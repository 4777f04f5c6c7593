/*
 * Static helpers that write a given mediator and analytics tracker straight onto an
 * AdvertInsertionSuccessWithPaymentFragment's fields; neither call depends on the other.
 */
package solranor.successwithpayment;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;

/**
 * Fills the injected fields of AdvertInsertionSuccessWithPaymentFragment.
 */
public final class SecondaryTargetInjector {

    public static void injectDependencies(AdvertInsertionSuccessWithPaymentFragment instance, FeatureProvider mediator) {
        // Replaces any mediator set earlier.
        instance.mediator = mediator;
    }

    public static void injectAnalyticsTracker(AdvertInsertionSuccessWithPaymentFragment instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
