package by.zalrezo.messaging.base.data.dataapplier

import app.di.factories.AttachmentMapper
import app.di.factories.LastMessageMapper
import app.di.factories.MessageEntityMapper
import app.messaging.MessageWithConversationAndAttachments
import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stores messages received from the server (sync pages, deltas, new message events) with their
 * attachments. A message keeps the local id of the client that sent it, so an own message sent
 * from this device replaces its local copy. A message newer than the conversation's last message
 * becomes the last message; each of those that is incoming, unread and not stored before raises
 * the conversation's unread count and the messages counter.
 */
class ConversationMessageApplier(
    private val messageDao: MessageDAO,
    private val conversationDao: ConversationDAO,
    private val messageWithConversationAndAttachmentsDao: MessageWithConversationAndAttachmentsDAO,
    private val textApplier: LastMessageMapper,
    private val attachmentApplier: MessageEntityMapper,
    private val statusApplier: AttachmentMapper,
    private val messagesCounter: ZalrezoMessagesCounter,
    private val mutex: Mutex
) {

    suspend fun apply(messages: List<ConversationMessageResponse>, conversation: ConversationEntity) = mutex.withLock {
        if (messages.isEmpty()) return@withLock
        // Read again under the lock, so changes made since the caller loaded it are kept.
        var updated = conversationDao.getConversationByLocalId(conversation.localId) ?: conversation
        var newUnread = 0

        val entities = messages.sortedBy { it.createdAt }.map { response ->
            val message = attachmentApplier.toEntity(response, updated)
            val lastTimestamp = updated.lastMessage.timestamp
            if (lastTimestamp == null || response.createdAt.isAfter(lastTimestamp)) {
                val isNew = messageDao.getMessageByLocalId(message.localId) == null
                if (isNew && !response.isMine && !response.read) newUnread++
                updated = updated.copy(lastMessage = textApplier.toEntity(response))
            }
            message to statusApplier.toEntities(response.attachments, message.localId)
        }

        updated = updated.copy(unreadMessageCount = updated.unreadMessageCount + newUnread)
        messageWithConversationAndAttachmentsDao.upsertAll(
            entities.map { (message, attachments) ->
                MessageWithConversationAndAttachments(message, updated, attachments)
            }
        )
        if (newUnread > 0) messagesCounter.adjustUnreadCount(newUnread)
    }

    /**
     * Stores one message of a new message event. The conversation is looked up by its server id;
     * a message of a conversation not stored locally is dropped, as a delta sync drops it.
     */
    suspend fun applyMessage(conversationId: String, message: ConversationMessageResponse) {
        val conversation = conversationDao.getConversationByServerId(conversationId) ?: return
        apply(listOf(message), conversation)
    }
}
