/*
 * Value implementation of RegisterToNotificationHandlerPool wrapping one required
 * NotificationHandlerPool. register and unregister in the base class delegate to that pool, and
 * equality and hashing depend only on it.
 */
package com.oblera.domain.messaging.ui.actions;

import com.oblera.domain.messaging.ui.notification.NotificationHandlerPool;

final class AutoValue_RegisterToNotificationHandlerPool extends RegisterToNotificationHandlerPool {

  private final NotificationHandlerPool notificationHandlerPool;

  AutoValue_RegisterToNotificationHandlerPool(
      NotificationHandlerPool notificationHandlerPool) {
    // Rejects null at construction, so getNotificationHandlerPool() can be dereferenced without a
    // check.
    if (notificationHandlerPool == null) {
      throw new NullPointerException("Null notificationHandlerPool");
    }
    this.notificationHandlerPool = notificationHandlerPool;
  }

  @Override
  NotificationHandlerPool getNotificationHandlerPool() {
    return notificationHandlerPool;
  }

  @Override
  public String toString() {
    return "RegisterToNotificationHandlerPool{"
        + "notificationHandlerPool=" + notificationHandlerPool
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterToNotificationHandlerPool) {
      RegisterToNotificationHandlerPool that = (RegisterToNotificationHandlerPool) o;
      return this.notificationHandlerPool.equals(that.getNotificationHandlerPool());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field the hash is 1000003 XOR the pool's hash code.
    int h = 1;
    h *= 1000003;
    h ^= notificationHandlerPool.hashCode();
    return h;
  }

}
