/*
 * Lets callers add and remove NotificationHandler instances on a shared NotificationHandlerPool
 * without holding the pool themselves. Both calls delegate directly, so rules such as duplicate
 * registration belong to the pool.
 */
package com.oblera.domain.messaging.usecases;

import com.oblera.domain.messaging.notifications.NotificationHandler;
import com.oblera.domain.messaging.notifications.NotificationHandlerPool;

public class RegisterToNotificationHandlerPool {

    private final NotificationHandlerPool notificationHandlerPool;

    public RegisterToNotificationHandlerPool(NotificationHandlerPool notificationHandlerPool) {
        this.notificationHandlerPool = notificationHandlerPool;
    }

    public void register(NotificationHandler notificationHandler) {
        notificationHandlerPool.register(notificationHandler);
    }

    public void unregister(NotificationHandler notificationHandler) {
        notificationHandlerPool.unregister(notificationHandler);
    }
}
