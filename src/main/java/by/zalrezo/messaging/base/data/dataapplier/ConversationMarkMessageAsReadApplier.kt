package by.zalrezo.messaging.base.data.dataapplier

import app.messaging.MessageWithConversation
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO
import by.zalrezo.messaging.base.database.entities.MessageEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Applies "one message was read" to the local database. An incoming message becomes
 * INCOMING_READ and lowers the unread count of its conversation and the messages counter by one;
 * an own message becomes READ. The conversation is the one the stored message belongs to.
 */
class ConversationMarkMessageAsReadApplier(
    private val messageDao: MessageDAO,
    private val conversationDao: ConversationDAO,
    private val messageWithConversationDao: MessageWithConversationDAO,
    private val messagesCounter: ZalrezoMessagesCounter,
    private val mutex: Mutex
) {

    suspend fun markMessageAsRead(conversationId: String, messageId: String) = mutex.withLock {
        // Unknown or already read messages leave everything as it is.
        val message = messageDao.getMessageById(messageId) ?: return@withLock
        if (message.read) return@withLock
        val conversation = conversationDao.getConversationByLocalId(message.localConversationId) ?: return@withLock

        val status = if (message.mine) MessageEntity.Status.READ else MessageEntity.Status.INCOMING_READ
        val lastMessage = conversation.lastMessage
        val decrement = if (!message.mine && conversation.unreadMessageCount > 0) 1 else 0

        messageWithConversationDao.update(
            MessageWithConversation(
                messageEntity = message.copy(read = true, status = status),
                conversationEntity = conversation.copy(
                    unreadMessageCount = conversation.unreadMessageCount - decrement,
                    lastMessage = if (lastMessage.id == messageId) {
                        lastMessage.copy(read = true, status = status)
                    } else {
                        lastMessage
                    }
                )
            )
        )
        if (decrement > 0) messagesCounter.adjustUnreadCount(-decrement)
    }
}
