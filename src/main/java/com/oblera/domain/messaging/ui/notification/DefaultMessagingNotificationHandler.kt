/*
 * Default notification path: stores the incoming notification in the data source under its
 * conversation id, then builds and shows a system notification.
 */
package com.oblera.domain.messaging.ui.notification

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

open class DefaultMessagingNotificationHandler(private val notificationCreator: MessagingNotificationCreator,
                                               private val notificationDataSource: NotificationDataSource
) : NotificationHandler {

    override fun notify(notification: MessagingNotification?) : Boolean {

        if(notification == null){
            return false
        }

        val notificationMessage = NotificationMessage(notification)

        // Stored before display; the result is whatever the creator reports, while null input
        // returns false and stores nothing.
        notification.let{ it.conversationId.apply { notificationDataSource.add(this, it) } }

        return notificationCreator.createAndShowNotification(notificationMessage)
    }

}
