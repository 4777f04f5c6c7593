package by.zalrezo.messaging.base.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.rest.CounterApi
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.re.auth.login.AuthSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The number of unread messages shown on the messages tab. While a user is signed in, the count
 * is read from CounterApi on sign-in, on every (re)connection of the messaging socket and on
 * signalRefresh(); between reads the repositories adjust it locally. Signed out it is 0.
 */
class ZalrezoMessagesCounter(
    private val subscription: AuthSubscription,
    private val socket: MessagingWebSocketApi,
    private val dispatchers: DispatcherProvider,
    private val scope: CoroutineScope,
    private val api: CounterApi
) : UnreadCountSource {

    private val unreadCount = MutableStateFlow(0)

    private val refreshRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        scope.launch(dispatchers.io) {
            subscription.authorized.collectLatest { authorized ->
                if (!authorized) {
                    unreadCount.value = 0
                    return@collectLatest
                }
                merge(
                    flowOf(Unit),
                    refreshRequests,
                    socket.observeState().filter { it == WebSocket.State.CONNECTED }.map { }
                ).collect { loadUnreadCount() }
            }
        }
    }

    override fun observeUnreadCount(): Flow<Int> = unreadCount.asStateFlow()

    /**
     * Asks for a fresh read of the count from the backend.
     */
    fun signalRefresh() {
        refreshRequests.tryEmit(Unit)
    }

    /**
     * Changes the count by delta (negative when conversations are read or deleted); it never
     * drops below 0.
     */
    fun adjustUnreadCount(delta: Int) {
        unreadCount.update { (it + delta).coerceAtLeast(0) }
    }

    private suspend fun loadUnreadCount() {
        runCatching { api.getUnreadCount() }
            .onSuccess { unreadCount.value = it.count }
            .onFailure { ErrorLogger.logError(it) }
    }
}
