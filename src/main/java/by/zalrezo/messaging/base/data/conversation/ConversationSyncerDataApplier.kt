/*
 * Applies a conversation sync result from the repository to the locally stored conversation, and
 * times each apply with a trace from the local store. Delta results add message updates and read
 * receipts, then store the new sync timestamp. Full sync results add messages, then store paging
 * state about the oldest message. Each path reloads the conversation row after the appliers run,
 * so their writes are kept when the final update is written.
 */
package by.zalrezo.messaging.base.data.conversation

import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncWithDeltaResponse
import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier
import by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import logging.ErrorLogger
import analytics.tracking2.ConversationLocalStore

class ConversationSyncerDataApplier(
    private val trackerFactory: ConversationLocalStore,
    private val conversationDao: ConversationDAO,
    private val conversationMessageApplier: ConversationMessageApplier,
    private val conversationMarkMessageAsReadApplier: ConversationMarkMessageAsReadApplier
) {

    suspend fun applyConversationSyncData(
        conversationId: String,
        conversationSyncType: ConversationSyncerRepository.SyncResult
    ) {
        // Error results are rethrown before any timer is created, so they are never traced.
        if (conversationSyncType is ConversationSyncerRepository.SyncResult.Error) {
            throw conversationSyncType.error
        }

        // The trace is split by whether this is the first sync of the conversation.
        val timer = trackerFactory.applySyncTrace(
            conversationSyncType.isFirstSync
        )
        timer.start()
        try {
            when (conversationSyncType) {
                is ConversationSyncerRepository.SyncResult.Delta -> applyDeltaSync(conversationId, conversationSyncType.response)
                is ConversationSyncerRepository.SyncResult.Sync -> applySync(
                    conversationId,
                    conversationSyncType.response,
                    conversationSyncType.isFirstSync
                )
                else -> Unit
            }
            timer.finish(true)
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            timer.finish(false)
            throw e
        }
    }

    private suspend fun applyDeltaSync(conversationId: String, response: ConversationSyncWithDeltaResponse) {
        // If no local conversation has this server id, the whole delta is skipped without error.
        var conversation = conversationDao.getConversationByServerId(conversationId) ?: return

        conversationMessageApplier.apply(response.updates, conversation)
        // Each read entry is applied against the local id, not the server id.
        response.read.forEach { conversationMarkMessageAsReadApplier.markMessageAsRead(conversation.localId, it) }

        // Reload the conversation after the appliers have written to it
        conversation = conversationDao.getConversationByServerId(conversationId) ?: return

        conversationDao.updateConversation(
            conversation.copy(lastSyncTS = response.lastSyncTS)
        )
    }

    private suspend fun applySync(
        conversationId: String,
        response: ConversationSyncResponse,
        isFirstSync: Boolean
    ) {
        var conversation = conversationDao.getConversationByServerId(conversationId) ?: return

        conversationMessageApplier.apply(response.messages, conversation)

        // For example, limit 50 and items 20 gives true; equal counts give false.
        val hasMore = response.limit > response.items

        // The sync timestamp only moves forward on the first sync; later full syncs keep the
        // stored value.
        val lastSyncTS = if (isFirstSync) {
            response.lastSyncTS
        } else {
            conversation.lastSyncTS
        }

        // Reload the conversation after the appliers have written to it
        conversation = conversationDao.getConversationByServerId(conversationId) ?: return

        conversationDao.updateConversation(
            conversation.copy(
                lastSyncTS = lastSyncTS,
                oldestMessageId = response.oldestMessageId,
                oldestMessageTS = response.oldestMessageTS,
                oldMessagesLoaded = hasMore
            )
        )
    }
}
