package com.oblera.domain.messaging.ui.actions;

import android.support.annotation.NonNull;

import com.oblera.domain.messaging.ui.notification.NotificationHandler;
import com.oblera.domain.messaging.ui.notification.NotificationHandlerPool;

/**
 * Thin wrapper that forwards register and unregister to one non-null pool.
 */
public abstract class RegisterToNotificationHandlerPool {

  /**
   * Create a new {@link RegisterToNotificationHandlerPool} instance.
   *
   * @param notificationPoolHandler the pool the handlers are registered in.
   * @return a new instance.
   */
  static public RegisterToNotificationHandlerPool create(@NonNull final NotificationHandlerPool notificationPoolHandler) {
    return new AutoValue_RegisterToNotificationHandlerPool(notificationPoolHandler);
  }

  abstract NotificationHandlerPool getNotificationHandlerPool();

  /**
   * Register a notification handler to the notification pool.
   *
   * @param notificationHandler the handler to register.
   */
  public void register(final NotificationHandler notificationHandler) {
    getNotificationHandlerPool().register(notificationHandler);
  }

  /**
   * Unregister a notification handler from the notification pool.
   *
   * @param notificationHandler the handler to unregister.
   */
  public void unregister(final NotificationHandler notificationHandler) {
    getNotificationHandlerPool().unregister(notificationHandler);
  }
}
