/*
 * Tracks per-conversation sync state as replay-one shared flows keyed by local id and runs server
 * sync or pagination through the repository. A conversation's flow is created by
 * getSynchronizationState or syncConversation; loadMoreMessages, clearOldTasks and
 * makeStateFinished act only on a flow that already exists. Each run goes through runSyncAction,
 * which resets the flow to STARTED, wraps the repository call and emits FINISHED only when that
 * call succeeds. A full sync pauses the web socket for its duration; pagination does not.
 */
package by.zalrezo.messaging.base.data.conversation

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.dto.Conversation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import logging.ErrorLogger
import app.retry.RetryPolicy

/**
 * Обеспечивает синхронизацию с сервером данных для чата и отслеживает их состояния.
 */
class ConversationSyncer(
	private val conversationSyncerRepository: ConversationSyncerRepository,
	private val webSocketApi: MessagingWebSocketApi,
	private val reconnectStrategy: RetryPolicy
) {
	/**
	 * Serialises creating, storing and resetting flows so two callers cannot create separate flows
	 * for one conversation.
	 */
	private val mutex = Mutex()

	/**
	 * Each flow replays one value and drops the oldest, so emit never suspends and late
	 * subscribers see only the latest state.
	 */
	private var stateFlows = ConcurrentHashMap<String, MutableSharedFlow<ConversationSyncState>>()

	suspend fun clearOldTasks(localId: String) {
		if (stateFlows[localId] == null) return
		//сбрасываем кеш и перекрываем стейт старого конвера стейтом STARTED
		mutex.withLock {
			(stateFlows[localId] ?: MutableSharedFlow<ConversationSyncState>(1, 0, BufferOverflow.DROP_OLDEST)).apply {
				resetReplayCache()
				emit(ConversationSyncState.STARTED)
			}
		}
	}

	/**
	 * Double-checked creation: the lock-free lookup serves the common case, and the second lookup
	 * under the lock stops a racing caller from replacing a flow stored in the meantime.
	 */
	suspend fun getSynchronizationState(localId: String): Flow<ConversationSyncState> = stateFlows[localId] ?: mutex.withLock {
		stateFlows[localId] ?: MutableSharedFlow<ConversationSyncState>(1, 0, BufferOverflow.DROP_OLDEST).apply {
			resetReplayCache()
			emit(ConversationSyncState.STARTED)
			stateFlows[localId] = this
		}
	}

	suspend fun loadMoreMessages(conversation: Conversation) {
		val conversationId = conversation.serverId ?: return
		mutex.withLock {
			// Pagination needs a flow created earlier; without one the call ends here and loads
			// nothing.
			stateFlows[conversation.localId]?.also { it.resetReplayCache() } ?: return
		}.also { activeFlow ->
			val oldestMessageTs = conversation.oldestMessageTS
			val oldestMessageId = conversation.oldestMessageId
			runSyncAction(
				activeFlow,
				true,
				syncAction = {
					activeFlow.emit(ConversationSyncState.PAGINATION_PROGRESS)
					val error = conversationSyncerRepository.loadMoreMessages(conversationId, oldestMessageTs, oldestMessageId)
						.exceptionOrNull() ?: return@runSyncAction false
					ErrorLogger.log(error)
					activeFlow.emit(ConversationSyncState.ERROR_PAGINATION)
					return@runSyncAction true
				})
		}
	}

	suspend fun makeStateFinished(localId: String) {
		// Current subscribers see FINISHED at once; the locked step below makes it the replayed
		// value for later subscribers.
		stateFlows[localId]?.emit(ConversationSyncState.FINISHED) ?: run {
			return
		}
		//сохраняем завершенное состояние в кеше
		mutex.withLock {
			(stateFlows[localId] ?: MutableSharedFlow<ConversationSyncState>(1, 0, BufferOverflow.DROP_OLDEST)).apply {
				resetReplayCache()
				emit(ConversationSyncState.FINISHED)
			}
		}
	}

	/**
	 * The callback returns true on error. In that case FINISHED is skipped, so the error state
	 * stays in the replay cache.
	 */
	private suspend fun runSyncAction(
		state: MutableSharedFlow<ConversationSyncState>,
		isQuickFlow: Boolean = false,
		syncAction: suspend () -> Boolean
	) {
		state.resetReplayCache()
		// With DROP_OLDEST, tryEmit cannot fail, so the flow restarts from STARTED without
		// suspending.
		state.tryEmit(ConversationSyncState.STARTED) //см как будет вести себя getSynchronizationState() после вызова сброса кеша
		reconnectStrategy.reset()
		if (!isQuickFlow) {
			webSocketApi.pause()
		}

		val isErrorHappened = syncAction.invoke()

		reconnectStrategy.reset()
		if (!isErrorHappened) {
			//ошибки не было, завершаем синхронизацию
			state.emit(ConversationSyncState.FINISHED)
		}

		// Quick runs never paused the socket, so they must not unpause it.
		if (isQuickFlow) return
		webSocketApi.unPause()
	}

	suspend fun syncConversation(conversation: Conversation) {
		val conversationId = conversation.serverId ?: return
		val conversationLocalId = conversation.localId
		mutex.withLock {
			// Existing subscribers are told a new run has begun before the replay cache is
			// cleared.
			stateFlows[conversationLocalId]?.apply {
				emit(ConversationSyncState.STARTED) //см. как будет вести себя getSynchronizationState() после вызова таска,
				// вызываем под локом
			}
			(stateFlows[conversationLocalId]
				?: MutableSharedFlow<ConversationSyncState>(1, 0, BufferOverflow.DROP_OLDEST)).apply {
				resetReplayCache()
				stateFlows[conversationLocalId] = this
			}
		}.also { activeFlow ->
			val mode = conversation.lastSyncTS
			val oldestMessageTs = conversation.oldestMessageTS
			val oldestMessageId = conversation.oldestMessageId
			runSyncAction(
				activeFlow,
				false,
				//при выходе, состояние флоу постим в [activeFlow]
				syncAction = {
					activeFlow.emit(ConversationSyncState.IN_PROGRESS)
					val error = conversationSyncerRepository.syncConversation(
						conversationId,
						conversationLocalId,
						mode,
						oldestMessageId,
						oldestMessageTs
					).exceptionOrNull() ?: return@runSyncAction false
					ErrorLogger.log(error)
					activeFlow.emit(ConversationSyncState.ERROR)
					return@runSyncAction true
				})
		}
	}
}
