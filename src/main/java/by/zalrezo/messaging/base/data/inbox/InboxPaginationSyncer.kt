/*
 * Coordinates inbox refreshes and page loads against the repository while the messaging websocket
 * is paused. Both public loaders pass a suspend action to runSyncAction, which cancels any earlier
 * run, pauses the socket, runs the action on an IO supervisor scope and always unpauses
 * afterwards. Progress goes out through a replay-one state flow that callers can suspend on until
 * a terminal state arrives. Exceptions thrown from launched work go to the injected error handler.
 */
package by.zalrezo.messaging.base.data.inbox

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.WebSocketLogger
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import app.retry.ErrorHandler
import app.retry.RetryPolicy
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import analytics.tracking2.ConversationLocalStore

class InboxPaginationSyncer(
    private val webSocketApi: MessagingWebSocketApi,
    private val repository: InboxRepository,
    private val reconnectStrategy: RetryPolicy,
    private val messagingExceptionHandler: ErrorHandler,
    private val dispatchersProvider: DispatcherProvider,
    private val trackerFactory: ConversationLocalStore,
    private val webSocketLogger: WebSocketLogger,
    private val zalrezoMessagesCounter: ZalrezoMessagesCounter
) {
    private var syncJob: Job? = null

    /**
     * Replay of one lets a late collector see the latest state; runSyncAction clears it so a
     * result from an earlier run is not replayed.
     */
    private val state = MutableSharedFlow<InboxSyncState>(1)
    val stateFlow: SharedFlow<InboxSyncState> = state.asSharedFlow()

    /**
     * Forwards uncaught coroutine exceptions from the scope to the injected error handler, under
     * the standard CoroutineExceptionHandler key.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val syncer: InboxPaginationSyncer) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            syncer.messagingExceptionHandler.reportError(exception)
        }
    }

    private val exceptionHandler = ExceptionHandler(
        CoroutineExceptionHandler, this
    )

    /**
     * With SupervisorJob, a failed run does not cancel the scope, so later runs can still launch.
     */
    private val scope =
        CoroutineScope(
            (SupervisorJob() + dispatchersProvider.io + exceptionHandler)
        )

    /**
     * Suspends until FINISHED or ERROR is emitted.
     */
    suspend fun awaitStateSynchronization() {
        stateFlow.first { it == InboxSyncState.FINISHED || it == InboxSyncState.ERROR }
    }

    /**
     * Returns at once when no run is tracked; otherwise waits like awaitStateSynchronization.
     */
    suspend fun awaitSynchronization() {
        if (syncJob != null) {
            stateFlow.first { it == InboxSyncState.FINISHED || it == InboxSyncState.ERROR }
        }
    }

    fun loadMoreConversations() {
        runSyncAction {
            state.emit(InboxSyncState.PAGINATION_PROGRESS)
            val start = System.currentTimeMillis()
            // The fold yields true only on failure, after the error state is emitted. On success
            // the time is logged in seconds, for example 2500 ms gives 2.5 sec.
            val isError = repository.loadMoreInboxes().fold(
                onFailure = {
                    ErrorLogger.error(it)
                    state.emit(InboxSyncState.ERROR_PAGINATION)
                    true
                },
                onSuccess = {
                    ErrorLogger.tag("WebSocket").log("Pagination time = ${(System.currentTimeMillis() - start) / 1000f} sec")
                    false
                }
            )
            isError
        }
    }

    // The action returns true when it has already emitted an error state, so FINISHED is skipped.
    fun runSyncAction(syncAction: suspend () -> Boolean) {
        state.tryEmit(InboxSyncState.STARTED)
        // Cancelling the earlier run still unpauses the socket, because that unpause is in a
        // NonCancellable finally.
        syncJob?.cancel()
        val tracker = trackerFactory.pauseUnpauseInboxTrace()
        // Drops the replayed value, so awaiters block until this run reports a new state.
        state.resetReplayCache()
        syncJob = scope.launch {
            reconnectStrategy.reset()
            tracker.start()
            webSocketApi.pause()
            tracker.finish(true)
            // If the action throws, the finally block still runs and the exception goes to
            // ExceptionHandler. FINISHED is not emitted and syncJob is not cleared.
            val isError = try {
                syncAction()
            } finally {
                // NonCancellable lets the suspend unpause finish even when this job was cancelled
                // by stop or a newer run.
                withContext(NonCancellable) {
                    tracker.start()
                    webSocketApi.unPause()
                    tracker.finish(true)
                }
            }
            reconnectStrategy.reset()
            if (!isError) state.emit(InboxSyncState.FINISHED)
            // Reached only on normal completion; a cancelled or failed job leaves the reference as
            // it is.
            syncJob = null
        }
    }

    /**
     * The cancelled job's finally block unpauses the websocket. No terminal state is emitted.
     */
    fun stop() {
        reconnectStrategy.reset()
        syncJob?.cancel()
        syncJob = null
    }

    fun syncConversations() {
        runSyncAction {
            // Runs inside the paused window, before the inbox sync starts.
            zalrezoMessagesCounter.signalRefresh()
            state.emit(InboxSyncState.IN_PROGRESS)
            val start = System.currentTimeMillis()
            val isError = repository.syncInbox().fold(
                onFailure = {
                    ErrorLogger.error(it)
                    state.emit(InboxSyncState.ERROR)
                    true
                },
                onSuccess = {
                    webSocketLogger.log("Sync time = ${(System.currentTimeMillis() - start) / 1000f} sec")
                    false
                }
            )
            isError
        }
    }

    /**
     * Suspending counterpart of the tryEmit in runSyncAction; it leaves the replay cache and the
     * current job untouched.
     */
    suspend fun emitStarted() {
        state.emit(InboxSyncState.STARTED)
    }
}
