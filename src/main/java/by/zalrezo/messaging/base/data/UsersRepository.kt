/*
 * Keeps a cache from local conversation ids to the other participant's user id, and uses it to
 * poll presence and to block or unblock users over the websocket API. A lookup tries the cache
 * first, then the DAO and a server conversation request, and writes each result back under the
 * injected mutex. Block and unblock run in the background on a private supervisor scope, whose
 * uncaught failures go to the error handler. reset cancels that scope and empties the cache.
 */
package by.zalrezo.messaging.base.data

import app.retry.ErrorHandler
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.cancel
import by.zalrezo.core.ktx.result
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.entity.websocketresponse.PresenceInfoResponse
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

class UsersRepository internal constructor(
    private val api: MessagingWebSocketApi,
    private val dao: ConversationDAO,
    private val messagingExceptionHandler: ErrorHandler,
    private val dispatchersProvider: DispatcherProvider,
    private val mutex: Mutex
) {
    private val exceptionHandler = ExceptionHandler()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the handler added here
     * receives the exception that blockUser rethrows.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io + exceptionHandler)

    private val userIdsByConversation = hashMapOf<String /*local conversationId*/, String /*userId*/>()

    fun getPresence(
        userId: String?,
        conversationId: String?,
        localConvId: String?
    ): Flow<PresenceInfoResponse?> = flow {

        // A given local id wins; otherwise the server id is mapped through the DAO, and if neither
        // resolves, the flow emits one null and completes.
        val localConversationId = localConvId ?: conversationId?.let { dao.getConversationByServerId(it)?.localId } ?: run {
            emit(null)
            return@flow
        }

        // A caller-supplied user id seeds the cache, so the polling loop skips the server
        // conversation lookup.
        userId?.let { setUserId(localConversationId, it) }

        // Poll the presence once a minute; failed requests emit null
        while (true) {
            runCatching {
                api.getPresence(getUserIdByLocalConversationId(localConversationId))
            }.getOrNull().apply { emit(this) }

            delay(60.seconds)
        }
    }.flowOn(dispatchersProvider.io)

    fun blockUser(localConvId: String) {
        // The block flag is written locally before the server call, and a failure from the server
        // rolls it back and is passed to the exception handler.
        scope.launch {
            dao.setBlockedByLocalId(localConvId, true)
            try {
                val userId = getUserIdByLocalConversationId(localConvId)
                api.blockUser(userId)
            } catch (e: Exception) {
                // A timed-out request leaves the coroutine active and is rolled back too.
                if (isActive) dao.setBlockedByLocalId(localConvId, false)
                throw e
            }
        }
    }

    fun unblockUser(localConvId: String) {
        scope.launch {
            // The flag is cleared before the user id is resolved, so it stays false even if that
            // lookup throws.
            dao.setBlockedByLocalId(localConvId, false)
            val userId = getUserIdByLocalConversationId(localConvId)
            result {
                api.unblockUser(userId)
            }
        }
    }

    internal suspend fun getUserIdByLocalConversationId(localId: String): String {
        // A cache hit returns at once; e.g. after setUserId("L1", "U7"), a call with "L1" returns
        // "U7" with no DAO or API call.
        userIdsByConversation[localId]?.apply { return this }
        val conversation = dao.getConversationByLocalId(localId)
        // A missing local conversation throws; getPresence turns this into a null emission, and
        // blockUser rolls back its flag.
        val conversationId = conversation?.id ?: throw IllegalStateException("Conversation is not found")
        val response = api.getConversation(conversationId)
        // The participant's id from the server response becomes the cached user id for this local
        // conversation.
        val userId = response.participantInfo.id
        setUserId(localId, userId)
        return userId
    }

    internal suspend fun setUserId(localConvId: String, userId: String) {
        // Writes go through the shared mutex, and a second write for the same key overwrites the
        // first.
        mutex.withLock { userIdsByConversation[localConvId] = userId }
    }

    internal fun reset() {
        scope.cancel()
        // With the cache emptied, the next lookup goes back to the DAO and the server.
        userIdsByConversation.clear()
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the scope hands uncaught failures of
     * its launched coroutines here, and each one is forwarded to the error reporter.
     */
    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            messagingExceptionHandler.reportError(exception)
        }
    }

    companion object
}
