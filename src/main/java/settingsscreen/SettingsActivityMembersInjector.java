/*
 * Provides static setters, one per collaborator, that copy four values into a SettingsActivity.
 * The class holds no state and imposes no call order.
 */
package settingsscreen;

import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import by.zalrezo.re.auth.login.AuthorizationChecker;
import by.zalrezo.settings.ui.SettingsActivity;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

/**
 * Sets the fields of SettingsActivity directly, so they have to stay public there.
 */
public final class SettingsActivityMembersInjector {

  /**
   * The value is stored as given, with no null check; a second call overwrites the first.
   */
  public static void injectEventSource(SettingsActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectAuthorizationChecker(SettingsActivity instance,
      AuthorizationChecker authorization) {
    instance.authorization = authorization;
  }

  public static void injectAnalytics(SettingsActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectUpdateManager(SettingsActivity instance,
      ZalrezoAppUpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
