/*
 * Reads conversations and messages from the local database and marks whole conversations or single
 * messages as read, both locally and over the websocket API. Marking a conversation sends the
 * server request first and updates local inbox state only when that succeeds. Marking a message
 * waits on the syncer's state flow, then applies the local change before the server call. Failures
 * on either path are captured in a Result and recorded with the crash reporter.
 */
package by.zalrezo.messaging.base.data.conversation

import app.messaging.mapper.ConversationMapper
import by.zalrezo.core.ktx.resultNew
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier
import by.zalrezo.messaging.base.data.dataapplier.InboxMarkAsReadApplier
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.dto.Conversation
import error.MarkConversationAsReadError
import error.MarkMessageAsReadError
import kotlinx.coroutines.flow.first
import logging.CrashReporter

class ConversationRepositoryNew(
    private val messagingWebSocketApi: MessagingWebSocketApi,
    private val messageDAO: MessageDAO,
    private val conversationDAO: ConversationDAO,
    private val conversationWithAdAndUserDAO: ConversationWithAdAndUserDAO,
    private val markInboxAsRead: InboxMarkAsReadApplier,
    private val markMessageAsRead: ConversationMarkMessageAsReadApplier,
    private val conversationSyncer: ConversationSyncer,
    private val zalrezoCrashlytics: CrashReporter,
    private val conversationFormatter: ConversationMapper
) {

    suspend fun getConversation(serverConversationId: String): Conversation? {
        return conversationWithAdAndUserDAO.getById(serverConversationId)?.let(conversationFormatter::toConversation)
    }

    suspend fun getMessages(localConversationId: String): List<MessageEntity> {
        // Null rows from the DAO are dropped, so callers get a list without nulls.
        return messageDAO.getMessagesByConversation(localConversationId).filterNotNull()
    }

    suspend fun markConversationAsRead(conversationId: String) {
        val conversationModel = conversationDAO.getConversationByServerId(conversationId) ?: return
        val hasIncomingMessages =
            messageDAO.hasMessagesWithStatus(conversationModel.localId, MessageEntity.Status.INCOMING)
        // The request is skipped only when all three hold: zero unread count, not manually marked
        // unread, and no message with INCOMING status. Any one of them alone triggers it.
        if (conversationModel.unreadMessageCount == 0
            && !conversationModel.markedAsUnread
            && !hasIncomingMessages
        ) {
            return
        }

        val result = resultNew { messagingWebSocketApi.markConversationAsRead(conversationId) }
        if (result.isSuccess) {
            // Local inbox state changes only after the server accepts the request, so a failed
            // call leaves local data as it was.
            markInboxAsRead.markInboxAsRead(conversationId, true)
        }
        result.exceptionOrNull()?.let { zalrezoCrashlytics.recordException(MarkConversationAsReadError(conversationId, it)) }
    }

    /**
     * Suspends until the conversation's sync state reaches FINISHED or ERROR and skips any other
     * state.
     */
    suspend fun markMessageAsRead(conversationId: String, localConversationId: String, messageId: String) {
        // wait until synchronization has either finished or failed
        val synchronizationState = conversationSyncer.getSynchronizationState(localConversationId)
            .first { it == ConversationSyncState.FINISHED || it == ConversationSyncState.ERROR }

        if (synchronizationState == ConversationSyncState.ERROR) return

        val messageEntity = messageDAO.getMessageById(messageId) ?: return
        // Messages already read skip both the local and the server update.
        if (messageEntity.read) return

        // The local applier runs first, so if it throws the server call is skipped, while a server
        // failure leaves the local change in place.
        val result = resultNew {
            markMessageAsRead.markMessageAsRead(conversationId, messageId)
            messagingWebSocketApi.markMessageAsRead(conversationId, messageId)
        }

        result.exceptionOrNull()?.let { error ->
            zalrezoCrashlytics.recordException(MarkMessageAsReadError(conversationId, messageId, error))
        }
    }

}
