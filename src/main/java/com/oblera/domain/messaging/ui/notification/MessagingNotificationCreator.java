/*
 * Declares building a NotificationCompat.Builder from a NotificationMessage, and building and
 * showing one with a boolean result.
 */
package com.oblera.domain.messaging.ui.notification;

import androidx.core.app.NotificationCompat;

import com.oblera.domain.messaging.ui.notification.model.NotificationMessage;

public interface MessagingNotificationCreator {
    boolean createAndShowNotification(NotificationMessage message);
    NotificationCompat.Builder createNotification(NotificationMessage message);
}
