/*
 * Provides a notification action injector that adds no actions: execute returns the given builder
 * untouched, whatever the message or the hasReplyAction flag.
 */
package com.oblera.domain.messaging.ui.notification.action

import androidx.core.app.NotificationCompat

import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

class MessagingNotificationActionInjectorBefore19 : NotificationActionInjector {

    override fun execute(
        builder: NotificationCompat.Builder,
        notificationMessage: NotificationMessage?,
        hasReplyAction: Boolean
    ) = builder
}
