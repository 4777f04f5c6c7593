/*
 * Applies an inbox sync result to the local conversation store and times the work with a trace
 * from the local store. applyInboxSyncData rethrows an Error result before any timer starts, then
 * routes Delta to applyDeltaSync and Force to applyForceSync. Delta passes converted updates and
 * the delete list to the dao in one call. Force hands the whole converted response to
 * insertWithDeleteAllExceptFirstPage.
 */
package by.zalrezo.messaging.base.data.inbox

import app.di.factories.ConversationMapper
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import logging.ErrorLogger
import analytics.tracking2.ConversationLocalStore

class InboxSyncDataApplier(
    private val trackerFactory: ConversationLocalStore,
    private val dao: ConversationWithAdAndUserDAO,
    private val converter: ConversationMapper
) {

    suspend fun applyDeltaSync(deltaSyncResponse: InboxRepository.SyncResult.Delta) {
        val response = deltaSyncResponse.response
        // Empty updates skip the converter, and the dao is still called so the deletes are
        // applied.
        val conversationEntities = when {
            response.updates.isNotEmpty() -> {
                converter.toEntitiesFromList(response.updates)
            }
            else -> listOf()
        }
        dao.applyDelta(
            conversationEntities,
            response.deletes
        )
    }

    suspend fun applyForceSync(forceSyncResponse: InboxRepository.SyncResult.Force) {
        val response = forceSyncResponse.response
        dao.insertWithDeleteAllExceptFirstPage(converter.toEntities(response))
    }

    suspend fun applyInboxSyncData(inboxSyncType: InboxRepository.SyncResult) {
        // Error results are rethrown before the trace starts, so they are never timed.
        if (inboxSyncType is InboxRepository.SyncResult.Error) throw inboxSyncType.error

        val timer = trackerFactory.applyInboxTrace()
        timer.start()

        try {
            when (inboxSyncType) {
                is InboxRepository.SyncResult.Delta -> applyDeltaSync(inboxSyncType)
                is InboxRepository.SyncResult.Force -> applyForceSync(inboxSyncType)
                // Any other sync type returns without finishing the timer
                else -> return
            }
        } catch (t: Throwable) {
            ErrorLogger.LoggerInstance.logError(t)
            // The trace is marked unsuccessful before rethrowing, so the caller still gets the
            // original exception.
            timer.finish(isSuccess = false)
            throw t
        }
        try {
            // If finishing a successful trace itself throws, the error is logged and the same
            // timer is finished again as unsuccessful.
            timer.finish(isSuccess = true)
        } catch (t: Throwable) {
            ErrorLogger.LoggerInstance.logError(t)
            timer.finish(isSuccess = false)
            throw t
        }
    }
}
