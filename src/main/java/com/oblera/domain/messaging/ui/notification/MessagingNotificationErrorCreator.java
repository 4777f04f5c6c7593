/*
 * Declares a single operation that creates an error notification for a NotificationMessage.
 */
package com.oblera.domain.messaging.ui.notification;

import com.oblera.domain.messaging.ui.notification.model.NotificationMessage;

public interface MessagingNotificationErrorCreator {
    void createNotificationError(NotificationMessage message);
}
