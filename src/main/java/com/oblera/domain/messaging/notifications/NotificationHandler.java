package com.oblera.domain.messaging.notifications;

/**
 * A handler builds the UI for a push notification and reports whether it took it.
 */
public interface NotificationHandler {

    /**
     * This method is in charge of generate the UI to notify a push notification.
     * @return boolean: whether the notification message has been processed or not
     */
    boolean notify(MessagingNotification messagingNotification);
}
