/*
 * Accepts only push payloads whose messagingPushKey entry equals messagingPushValue, wraps them as
 * MessagingNotification and hands them to the center.
 */
package com.oblera.domain.messaging.ui.notification

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification

/**
 * Class that process messaging notifications.
 */
open class NotificationProcessor(
    private val notificationCenter: NotificationCenter,
    private val messagingPushKey: String,
    private val messagingPushValue: String
) {

    open fun processNotification(data: Map<String, String>?, notificationId: String?): Boolean {

        // Null data reads as null, which never matches, so data!! below cannot fail.
        if (messagingPushValue != data?.get(messagingPushKey)) return false

        val messagingNotification = MessagingNotification(data!!, data["message"], notificationId)

        notificationCenter.processNotification(messagingNotification)
        return true
    }

}
