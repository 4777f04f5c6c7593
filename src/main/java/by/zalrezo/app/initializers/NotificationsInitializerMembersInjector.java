package by.zalrezo.app.initializers;

import by.zalrezo.pushnotifications.ZalrezoNotifications;

/**
 * Stores the ZalrezoNotifications instance on the initializer. No null check is made.
 */
public final class NotificationsInitializerMembersInjector {
  public static void injectPushManager(NotificationsInitializer instance,
      ZalrezoNotifications zalrezoNotifications) {
    instance.zalrezoNotifications = zalrezoNotifications;
  }
}
