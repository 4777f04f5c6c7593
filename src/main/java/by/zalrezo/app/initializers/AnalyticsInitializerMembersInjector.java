package by.zalrezo.app.initializers;

import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import auth4.LoginHandler;
import conversation.ReplyReminderHandler;

/**
 * The method names do not line up with the parameter types, for example injectPresenter takes an
 * AccountInfo. Each method writes exactly the field it names in its body.
 */
public final class AnalyticsInitializerMembersInjector {
  public static void injectPresenter(AnalyticsInitializer instance, AccountInfo presenter) {
    instance.presenter = presenter;
  }

  public static void injectDispatcher(AnalyticsInitializer instance, LoginHandler dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectCollector(AnalyticsInitializer instance, ReplyReminderHandler collector) {
    instance.collector = collector;
  }

  public static void injectLogger(AnalyticsInitializer instance, FeatureProvider logger) {
    instance.logger = logger;
  }

  /**
   * The mindboxConfig field holds a MindboxTracker, despite its name.
   */
  public static void injectMindboxConfig(AnalyticsInitializer instance, MindboxTracker mindboxConfig) {
    instance.mindboxConfig = mindboxConfig;
  }

  public static void injectSyncer(AnalyticsInitializer instance, MindboxSubscriptionsSyncer syncer) {
    instance.syncer = syncer;
  }
}
