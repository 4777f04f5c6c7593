/*
 * Declares the contract for adding actions to a notification builder. execute returns the builder
 * for further chaining, and hasReplyAction defaults to true.
 */
package com.oblera.domain.messaging.ui.notification.action

import androidx.core.app.NotificationCompat

import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

interface NotificationActionInjector {

    fun execute(
        builder: NotificationCompat.Builder, notificationMessage: NotificationMessage?, hasReplyAction: Boolean = true
    ): NotificationCompat.Builder
}
