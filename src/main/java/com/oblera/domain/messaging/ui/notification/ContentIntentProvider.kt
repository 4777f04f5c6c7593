package com.oblera.domain.messaging.ui.notification

import android.app.PendingIntent
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

/**
 * The pending intent a messaging notification opens when tapped.
 */
interface ContentIntentProvider {
    fun execute(message: NotificationMessage): PendingIntent?
}
