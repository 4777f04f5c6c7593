package by.zalrezo.app.initializers;

import analytics.AnalyticsTracker;
import app.network2.CallFactoryProvider;
import rudder.RudderTracker;

/**
 * toggleSource is typed as CallFactoryProvider. Only the field type determines what can be
 * assigned to it.
 */
public final class FeatureTogglesInitializerMembersInjector {
  public static void injectToggleSource(FeatureTogglesInitializer instance,
      CallFactoryProvider toggleSource) {
    instance.toggleSource = toggleSource;
  }

  public static void injectTracker(FeatureTogglesInitializer instance,
      RudderTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeatures(FeatureTogglesInitializer instance, AnalyticsTracker features) {
    instance.features = features;
  }
}
