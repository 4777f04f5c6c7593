package by.zalrezo.messaging.base.data.dataapplier

import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO
import by.zalrezo.messaging.base.database.entities.MessageEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Applies "the whole conversation was read" to the local database. isIncoming = true: the user
 * read the messages of the other side, so they become INCOMING_READ, the conversation's unread
 * count and unread mark are cleared and the messages counter drops by what they counted for.
 * isIncoming = false: the other side read the user's messages, DELIVERED ones become READ.
 */
class InboxMarkAsReadApplier(
    private val conversationWithMessagesDao: ConversationWithMessagesDAO,
    private val conversationDao: ConversationDAO,
    private val messagesCounter: ZalrezoMessagesCounter,
    private val mutex: Mutex
) {

    suspend fun markInboxAsRead(conversationId: String, isIncoming: Boolean) = mutex.withLock {
        // A conversation not stored locally has nothing to update.
        val conversation = conversationDao.getConversationByServerId(conversationId) ?: return@withLock
        val lastMessage = conversation.lastMessage

        if (isIncoming) {
            // The counter holds the unread messages plus one for each conversation marked unread.
            val unread = conversation.unreadMessageCount + if (conversation.markedAsUnread) 1 else 0
            conversationWithMessagesDao.updateWithRead(
                conversation.copy(
                    unreadMessageCount = 0,
                    markedAsUnread = false,
                    lastMessage = if (lastMessage.mine) {
                        lastMessage
                    } else {
                        lastMessage.copy(read = true, status = MessageEntity.Status.INCOMING_READ)
                    }
                ),
                MessageEntity.Status.INCOMING,
                MessageEntity.Status.INCOMING_READ
            )
            if (unread > 0) messagesCounter.adjustUnreadCount(-unread)
        } else {
            conversationWithMessagesDao.updateWithRead(
                conversation.copy(
                    lastMessage = if (lastMessage.mine && lastMessage.status == MessageEntity.Status.DELIVERED) {
                        lastMessage.copy(read = true, status = MessageEntity.Status.READ)
                    } else {
                        lastMessage
                    }
                ),
                MessageEntity.Status.DELIVERED,
                MessageEntity.Status.READ
            )
        }
    }
}
