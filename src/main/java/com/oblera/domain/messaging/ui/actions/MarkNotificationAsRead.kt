/*
 * Marks a conversation's incoming unread notifications as read. Each notification is emitted,
 * already updated in place, once the message store reports a result holding a value.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.actions.MarkMessageAsRead
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.ui.notification.NotificationDataSource
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.utils.isNotEmpty
import com.oblera.domain.messaging.utils.isNotNull
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MarkNotificationAsRead(
        private val notificationDataSource: NotificationDataSource,
        private val markMessageAsRead: MarkMessageAsRead){

    fun execute(conversationId: String): Observable<NotificationMessage> {

        return notificationDataSource
                .getObservable(conversationId)
                .filter { it.isDirectionIn() && !it.isRead && !it.messageId.isNullOrEmpty() }
                .flatMap({ (_, _, messageId, messageConversationId) ->
                    markMessageAsRead.execute(messageConversationId, messageId).toObservable()
                }, BiFunction { key: NotificationMessage, optional: Optional<Boolean> ->
                    mapOf(key to isNotNull(optional.orNull))
                }, true)
                .filter { it.entries.iterator().next().value }
                .map { it.entries.iterator().next().key.apply { markAsRead() } }
    }
}
