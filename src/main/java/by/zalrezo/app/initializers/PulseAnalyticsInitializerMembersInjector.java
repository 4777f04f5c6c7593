package by.zalrezo.app.initializers;

import rudder.RudderTracker;

/**
 * injectTracker assigns a RudderTracker to the rudderClient field.
 */
public final class PulseAnalyticsInitializerMembersInjector {
  public static void injectTracker(PulseAnalyticsInitializer instance, RudderTracker rudderClient) {
    instance.rudderClient = rudderClient;
  }
}
