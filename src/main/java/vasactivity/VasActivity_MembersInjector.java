/*
 * Writes VasActivity's five dependencies straight into its fields, one static method per field,
 * each taking the activity and the value to store. The methods share no state and each touches a
 * different field, so their call order does not matter. VasActivity sits in another package, so
 * the fields must be public for these writes to compile.
 */
package vasactivity;

import analytics.AnalyticsTracker;
import app.mediator.FeatureProvider;
import app.vas.analytics.VasPremiumTracker;
import app.vas.tips.DorsaNixProvider;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.vas.ui.VasActivity;

/**
 * Sets the activity's injected fields directly; no validation is done here.
 */
public final class VasActivity_MembersInjector {
  public static void injectMediator(VasActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectAppPreferences(VasActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFeatureRouter(VasActivity instance, VasPremiumTracker featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectImageLoader(VasActivity instance, AnalyticsTracker imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectTipFormatter(VasActivity instance, DorsaNixProvider tipFormatter) {
    instance.tipFormatter = tipFormatter;
  }
}
