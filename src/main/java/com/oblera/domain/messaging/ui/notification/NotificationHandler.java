package com.oblera.domain.messaging.ui.notification;

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification;

/**
 * Something that can take an incoming messaging notification, such as an open screen showing that
 * conversation or the default system notification.
 */
public interface NotificationHandler {

    /**
     * @return true when the notification was handled here
     */
    boolean notify(MessagingNotification notification);
}
