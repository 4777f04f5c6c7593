/*
 * Keeps the locally stored inbox in step with the messaging backend over the WebSocket API.
 * syncInbox first tries a delta sync using the stored conversation ids and the last sync time.
 * When that fails with error code MSA0007, it runs a full sync instead; this includes the case
 * where delta sync raises that error itself because there is nothing to sync from. The chosen
 * result goes to InboxSyncDataApplier, its timestamp is saved when present, and then ACTIVE and
 * stale locally created conversations are deleted. loadMoreInboxes fetches another page, passing
 * the oldest stored last-message timestamp.
 */
package by.zalrezo.messaging.base.data.inbox

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.resultNew
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.base.backend.entity.WebSocketError
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationsResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.SyncWithDeltaResponse
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketException
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import logging.ErrorLogger
import app.di.factories.ConversationMapper
import analytics.tracking2.ConversationLocalStore
import java.time.ZonedDateTime

class InboxRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val dao: ConversationWithAdAndUserDAO,
    private val conversationDAO: ConversationDAO,
    private val converter: ConversationMapper,
    private val webSocketApi: MessagingWebSocketApi,
    private val appPreferences: AppPreferences,
    private val trackerFactory: ConversationLocalStore,
    private val inboxSyncDataApplier: InboxSyncDataApplier
) {

    /**
     * Error passes an empty timestamp, so syncInbox's isNotBlank check leaves the saved sync time
     * unchanged after a failure.
     */
    sealed class SyncResult(val lastSyncTs: String) {
        data class Delta(
            val response: SyncWithDeltaResponse,
            val lastSyncTime: String
        ) : SyncResult(lastSyncTime)

        data class Force(
            val response: ConversationsResponse,
            val lastSyncTime: String
        ) : SyncResult(lastSyncTime)

        data class Error(val error: Throwable) : SyncResult("")
    }

    companion object {
        /**
         * Evaluated once, when the companion is initialised, not on each cleanup call; every later
         * cleanup compares against that same instant.
         */
        private val retentionCutoff = ZonedDateTime.now().minusDays(30L)
    }

    private suspend fun clearOldLocalConversations() {
        val localConversations = conversationDAO.getConversationsByStatus(ConversationEntity.ConversationStatus.LOCALLY_CREATED)

        // Keeps only LOCALLY_CREATED conversations last updated before the cutoff; the DAO delete
        // is skipped when none qualify.
        val toDelete = localConversations
            .filter { it.localUpdateTimestamp < retentionCutoff }
            .map { it.localId }

        if (toDelete.isEmpty()) return

        conversationDAO.deleteByLocalIds(toDelete)
    }

    /**
     * Returns true only for an Error whose throwable is a MessagingWebSocketException with reason
     * code MSA0007; Delta, Force and any other error return false.
     */
    private fun isResyncRequired(deltaInboxSyncType: SyncResult): Boolean {
        return when (deltaInboxSyncType) {
            is SyncResult.Error -> (deltaInboxSyncType.error as? MessagingWebSocketException)
                ?.reason
                ?.code == "MSA0007"
            else -> false
        }
    }

    suspend fun loadMoreInboxes(): Result<Unit> {
        // Page size comes from the feature toggle and falls back to 30 when the toggle has no
        // value.
        val loadCount: Int = FeatureToggles.LongTermActive.INBOX_SYNC_3_BUCKET.value?.toInt() ?: 30

        return resultNew(dispatchersProvider.io) {
            // minBy picks the oldest last-message timestamp; it throws if no stored conversation
            // has one, so the call needs at least one timestamped conversation.
            val lastTimestamp = dao
                .getAll().asSequence().mapNotNull { it.conversation.lastMessage.timestamp }
                .minBy { it }
            val response = webSocketApi.syncConversations(loadCount, lastTimestamp)
            val conversations = converter.toEntities(response)
            dao.insert(conversations)
        }
    }

    private suspend fun resetActiveConversations() {
        conversationDAO.deleteByStatus(ConversationEntity.ConversationStatus.ACTIVE)
    }

    suspend fun syncInbox(): Result<Unit> {
        return resultNew(dispatchersProvider.io) {
            // An MSA0007 error swaps the delta result for a full sync; a full-sync error is still
            // passed on to the applier.
            var syncResult = syncWithDelta()
            if (isResyncRequired(syncResult)) {
                syncResult = syncWithForce()
            }
            inboxSyncDataApplier.applyInboxSyncData(syncResult)
            if (syncResult.lastSyncTs.isNotBlank()) {
                appPreferences.mcLastSyncTime = syncResult.lastSyncTs
            }
            // Runs after the sync data has been applied and the timestamp saved.
            resetActiveConversations()
            clearOldLocalConversations()
        }
    }

    private suspend fun syncWithDelta(): SyncResult {
        val timer = trackerFactory.loadInboxTrace()
        val conversationIds = dao.getAll()
            .mapNotNull { it.conversation.id }
        val lastSyncTime = appPreferences.mcLastSyncTime
        return try {
            // Delta sync needs both stored conversation ids and a saved sync time. If either is
            // empty, for example on first launch, the throw below routes to a full sync.
            if (!(conversationIds.isEmpty() || lastSyncTime.isEmpty())) {
                timer.start()
                val syncWithDeltaResponse =
                    webSocketApi.syncWithDelta(conversationIds = conversationIds, lastSyncTime = lastSyncTime).also { timer.finish(isSuccess = true) }
                SyncResult.Delta(
                    response = syncWithDeltaResponse,
                    lastSyncTime = syncWithDeltaResponse.lastSyncTS
                )
            } else {
                // Nothing to sync from locally: report it as the resync-required error so a full sync follows
                throw MessagingWebSocketException(WebSocketError("MSA0007"))
            }
        } catch (ex: Throwable) {
            ErrorLogger.log(ex)
            // Marks the trace as failed before the error is wrapped, so the caller gets a result
            // instead of an exception.
            timer.finish(isSuccess = false)
            SyncResult.Error(ex)
        }
    }

    private suspend fun syncWithForce(): SyncResult {
        val loadCount: Int = FeatureToggles.LongTermActive.INBOX_SYNC_3_BUCKET.value?.toInt() ?: 30

        val timer = trackerFactory.loadInboxTrace()

        return try {
            timer.start()
            val conversationsResponse =
                webSocketApi.syncConversations(limit = loadCount, timestamp = ZonedDateTime.now()).also { timer.finish(isSuccess = true) }
            SyncResult.Force(
                response = conversationsResponse,
                lastSyncTime = conversationsResponse.lastSyncTS
            )
        } catch (ex: Throwable) {
            ErrorLogger.log(ex)
            timer.finish(isSuccess = false)
            SyncResult.Error(ex)
        }
    }
}
