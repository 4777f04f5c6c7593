/*
 * Writes three FeatureTogglesInitializer fields. The two tracker parameters are different
 * AnalyticsTracker classes: the analytics.rudder one goes to rudderClient through injectTracker,
 * and the imported analytics one goes to tracker through injectFeatures.
 */
package by.zalrezo.app.initializers;

import analytics.AnalyticsTracker;
import app.network2.CallFactoryProvider;

public final class FeatureTogglesInitializerMembersInjector {
  public static void injectToggleSource(FeatureTogglesInitializer instance,
      CallFactoryProvider toggleSource) {
    instance.networkApi = toggleSource;
  }

  public static void injectTracker(FeatureTogglesInitializer instance,
      analytics.rudder.AnalyticsTracker tracker) {
    instance.rudderClient = tracker;
  }

  public static void injectFeatures(FeatureTogglesInitializer instance, AnalyticsTracker features) {
    instance.tracker = features;
  }
}
