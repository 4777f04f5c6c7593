/*
 * Stores the analytics.rudder AnalyticsTracker in PulseAnalyticsInitializer's rudderClient field,
 * overwriting any earlier value.
 */
package by.zalrezo.app.initializers;

import analytics.rudder.AnalyticsTracker;

public final class PulseAnalyticsInitializerMembersInjector {
  public static void injectTracker(PulseAnalyticsInitializer instance, AnalyticsTracker rudderClient) {
    instance.rudderClient = rudderClient;
  }
}
