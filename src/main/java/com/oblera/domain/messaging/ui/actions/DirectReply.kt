/*
 * Sends a reply typed from a notification and, once the send succeeds, stores a read copy of that
 * notification carrying the reply text.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.ui.notification.NotificationDataSource
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.usecases.SendMessage

import io.reactivex.Single

import java.io.File

class DirectReply(private val sendMessage: SendMessage,
                  private val notificationDataSource: NotificationDataSource) {
    fun execute(message: String, file: File?, conversationId: String, notificationMessage: NotificationMessage): Single<NotificationMessage> {
        // The map runs only after sendMessage succeeds, so a failed send stores nothing and its
        // error reaches the subscriber; the send's own result is discarded.
        return sendMessage.execute(message, file, conversationId)
                .map { _ ->
                    val newNotification = notificationMessage.copy(
                            message = message,
                            isRead = true)
                    notificationDataSource.add(conversationId, newNotification)
                    newNotification
                }
    }
}
