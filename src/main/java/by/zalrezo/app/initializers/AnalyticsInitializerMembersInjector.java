package by.zalrezo.app.initializers;

import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import auth4.LoginHandler;
import conversation.ReplyReminderHandler;

/**
 * The method names do not line up with the parameter types, for example injectPresenter takes an
 * AccountInfo. Each method writes the initializer field of its parameter type.
 */
public final class AnalyticsInitializerMembersInjector {
  public static void injectPresenter(AnalyticsInitializer instance, AccountInfo presenter) {
    instance.accountInfo = presenter;
  }

  public static void injectDispatcher(AnalyticsInitializer instance, LoginHandler dispatcher) {
    instance.authorizationApi = dispatcher;
  }

  public static void injectCollector(AnalyticsInitializer instance, ReplyReminderHandler collector) {
    instance.zalrezoNotificationsLifecycleAnalyticsTracker = collector;
  }

  public static void injectLogger(AnalyticsInitializer instance, FeatureProvider logger) {
    instance.mediator = logger;
  }

  /**
   * injectMindboxConfig fills the mindboxAnalytics field (a MindboxTracker).
   */
  public static void injectMindboxConfig(AnalyticsInitializer instance, MindboxTracker mindboxConfig) {
    instance.mindboxAnalytics = mindboxConfig;
  }

  public static void injectSyncer(AnalyticsInitializer instance, MindboxSubscriptionsSyncer syncer) {
    instance.mindboxSubscriptionsSyncer = syncer;
  }
}
