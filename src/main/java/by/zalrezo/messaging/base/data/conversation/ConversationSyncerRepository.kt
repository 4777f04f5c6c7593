/*
 * Fetches a conversation's messages from the server over the web socket and hands the outcome to
 * ConversationSyncerDataApplier. syncConversation picks a delta sync when messages for the local
 * id are stored and a last sync time is known, and otherwise a regular paged sync;
 * loadMoreMessages always pages through regularSync. Both sync paths catch failures, log them,
 * close the ConversationLocalStore trace as failed and return SyncResult.Error instead of
 * throwing. runCatching on the public entry points turns anything thrown, including by the
 * applier, into a failed Result.
 */
package by.zalrezo.messaging.base.data.conversation

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncWithDeltaResponse
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO
import logging.ErrorLogger
import analytics.tracking2.ConversationLocalStore
import java.time.ZonedDateTime

class ConversationSyncerRepository(
    private val trackerFactory: ConversationLocalStore,
    private val webSocketApi: MessagingWebSocketApi,
    private val conversationWithMessagesDAO: ConversationWithMessagesDAO,
    private val conversationSyncerDataApplier: ConversationSyncerDataApplier
) {

    suspend fun hasLocalConversation(localConversationId: String): Boolean {
        return conversationWithMessagesDAO.isMessagesFound(localConversationId)
    }

    suspend fun loadMoreMessages(
        serverConversationId: String,
        oldestMessageTS: ZonedDateTime?,
        oldestMessageId: String?
    ): Result<Unit> = runCatching {
        val syncResult = regularSync(serverConversationId, oldestMessageTS, oldestMessageId)
        // Rethrowing lets runCatching report the failure, and the applier is skipped for errors on
        // this path.
        if (syncResult is SyncResult.Error) throw syncResult.error
        conversationSyncerDataApplier.applyConversationSyncData(serverConversationId, syncResult)
    }

    suspend fun regularSync(
        serverConversationId: String,
        oldestMessageTS: ZonedDateTime?,
        oldestMessageId: String?
    ): SyncResult {
        // With neither cursor set, the call counts as the first sync; the flag selects the trace
        // and is carried in SyncResult.Sync.
        val firstSync = oldestMessageId == null && oldestMessageTS == null
        val timer = trackerFactory.loadSyncTrace(firstSync)

        try {
            // Page size comes from the toggle; when it yields null the limit falls back to 30.
            val updateCount = FeatureToggles.CONVERSATION_SYNC_BUCKET.value?.toInt() ?: 30
            timer.start()
            val response = webSocketApi.syncConversation(
                conversationId = serverConversationId,
                lastMessageId = oldestMessageId,
                limit = updateCount,
                oldestMessageTS = oldestMessageTS
            )
            timer.finish(true)
            return SyncResult.Sync(response, firstSync)
        } catch (ex: Throwable) {
            ErrorLogger.logError(ex)
            timer.finish(false)
            return SyncResult.Error(ex)
        }

    }

    suspend fun syncConversation(
        serverConversationId: String,
        localConversationId: String,
        lastConversationSyncTime: String,
        oldestMessageId: String?,
        oldestMessageTS: ZonedDateTime?
    ): Result<Unit> = runCatching {
        // Both conditions are needed for a delta; for example, a stored conversation with a blank
        // sync time still takes regularSync with the given cursors.
        val syncResult = if (hasLocalConversation(localConversationId) && lastConversationSyncTime.isNotBlank()) {
            syncWithDelta(serverConversationId, lastConversationSyncTime)
        } else {
            regularSync(serverConversationId, oldestMessageTS, oldestMessageId)
        }
        // Unlike loadMoreMessages, an Error result from either path is passed to the applier as
        // well.
        conversationSyncerDataApplier.applyConversationSyncData(serverConversationId, syncResult)
    }

    suspend fun syncWithDelta(
        serverConversationId: String,
        lastConversationSyncTime: String
    ): SyncResult {
        val timer = trackerFactory.loadSyncTrace(false)
        try {
            val response = webSocketApi.syncConversationWithDelta(
                conversationId = serverConversationId,
                lastConversationSyncTime = lastConversationSyncTime
            )
            timer.finish(true)
            return SyncResult.Delta(response)
        } catch (ex: Throwable) {
            ErrorLogger.logError(ex)
            timer.finish(false)
            return SyncResult.Error(ex)
        }
    }

    companion object {}


    /**
     * isFirstSync is true only for a Sync built with firstSync true; Delta and Error always report
     * false.
     */
    sealed class SyncResult(val isFirstSync: Boolean) {
        data class Delta(val response: ConversationSyncWithDeltaResponse) : SyncResult(false)
        data class Sync(
            val response: ConversationSyncResponse,
            val firstSync: Boolean
        ) : SyncResult(firstSync)

        data class Error(val error: Throwable) : SyncResult(false)
    }
}
