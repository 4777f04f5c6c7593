/*
 * Writes RudderStackAnalyticsInitializer's two fields: injectPresenter stores the AccountInfo, and
 * injectTracker stores the analytics.rudder AnalyticsTracker into rudderClient. The two calls are
 * independent and can come in either order.
 */
package by.zalrezo.app.initializers;

import analytics.rudder.AnalyticsTracker;
import app.account.AccountInfo;

public final class RudderStackAnalyticsInitializerMembersInjector {
  public static void injectPresenter(RudderStackAnalyticsInitializer instance,
      AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectTracker(RudderStackAnalyticsInitializer instance,
      AnalyticsTracker rudderClient) {
    instance.rudderClient = rudderClient;
  }
}
