/*
 * Sets three AuthInitializer fields directly. injectPresenter writes accountPrefs with a
 * PrefsStore, injectSubscription writes authSubscription, and injectMessenger writes deviceInfo
 * with a DeviceInfo. Each call overwrites its field.
 */
package by.zalrezo.app.initializers;

import app.account.PrefsStore;
import app.device.DeviceInfo;
import by.zalrezo.re.auth.login.AuthSubscription;

public final class AuthInitializerMembersInjector {
  public static void injectPresenter(AuthInitializer instance, PrefsStore presenter) {
    instance.accountPrefs = presenter;
  }

  public static void injectSubscription(AuthInitializer instance, AuthSubscription subscription) {
    instance.authSubscription = subscription;
  }

  public static void injectMessenger(AuthInitializer instance, DeviceInfo messenger) {
    instance.deviceInfo = messenger;
  }
}
