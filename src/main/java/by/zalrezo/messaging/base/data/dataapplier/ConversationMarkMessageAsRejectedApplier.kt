package by.zalrezo.messaging.base.data.dataapplier

import app.device.LocaleSource
import app.messaging.MessageWithConversation
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.messaging.base.backend.entity.MessageWarningsResponse
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Applies "the server rejected a message" (MarkMessageAsRejectedEventResponse): the stored
 * message becomes REJECTED with the reject reason in the app language, and the conversation's
 * last message is flagged when it is that message.
 */
class ConversationMarkMessageAsRejectedApplier(
    private val messageDao: MessageDAO,
    private val conversationDao: ConversationDAO,
    private val messageWithConversationDao: MessageWithConversationDAO,
    private val mutex: Mutex,
    private val rejectionNotifier: LocaleSource
) {

    suspend fun markMessageAsRejected(messageId: String, rejectReason: MessageWarningsResponse?) = mutex.withLock {
        val message = messageDao.getMessageById(messageId) ?: return@withLock
        val conversation = conversationDao.getConversationByLocalId(message.localConversationId) ?: return@withLock
        val lastMessage = conversation.lastMessage

        messageWithConversationDao.update(
            MessageWithConversation(
                messageEntity = message.copy(
                    status = MessageEntity.Status.REJECTED,
                    rejectReason = rejectReason?.let {
                        LocalizedValue(by = it.textBy, ru = it.textRu).localizeString(rejectionNotifier)
                    }
                ),
                conversationEntity = conversation.copy(
                    lastMessage = if (lastMessage.id == messageId) {
                        lastMessage.copy(rejected = true, status = MessageEntity.Status.REJECTED)
                    } else {
                        lastMessage
                    }
                )
            )
        )
    }
}
