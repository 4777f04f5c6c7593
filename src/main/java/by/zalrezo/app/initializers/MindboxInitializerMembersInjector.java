/*
 * Sets four MindboxInitializer fields directly, each call replacing the previous value.
 * injectMindboxConfig stores an AccountInfo, injectPreferences stores the AppPreferences,
 * injectPresenter stores an AuthorizationChecker into authorization, and injectLoginManager stores
 * the MindboxTracker into mindbox.
 */
package by.zalrezo.app.initializers;

import by.zalrezo.analytics.mindbox.MindboxTracker;
import app.account.AccountInfo;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.re.auth.login.AuthorizationChecker;

public final class MindboxInitializerMembersInjector {
  public static void injectMindboxConfig(MindboxInitializer instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectPreferences(MindboxInitializer instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPresenter(MindboxInitializer instance, AuthorizationChecker authorization) {
    instance.authorization = authorization;
  }

  public static void injectLoginManager(MindboxInitializer instance, MindboxTracker mindbox) {
    instance.mindbox = mindbox;
  }
}
