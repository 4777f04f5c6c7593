/*
 * Wraps a WebSocket so that connecting, disconnecting and reconnecting run under one mutex on a
 * shared scope, with a RetryPolicy spacing out retries. The first connect() attaches the logging
 * and retry observers under the observers job, then launches the socket connection as job. When
 * the socket errors, the observers relaunch it after a policy delay, and they reset the policy
 * once it connects. Each later network-state change forces a full reconnect. disconnect() clears
 * job, so the next connect() attaches fresh observers.
 */
package by.zalrezo.messaging.base.backend.websocket.core

import by.zalrezo.core.network.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.retry.RetryPolicy
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebSocketClient(
    private val socket: WebSocket,
    private val logger: WebSocketLogger,
    private val scope: CoroutineScope,
    private val networkState: NetworkState,
    private val reconnectStrategy: RetryPolicy
) {
    /**
     * The coroutine running the current connect attempt; null means observers are not attached.
     */
    private var job: Job? = null
    // The observers that connect() attaches: disconnect() cancels them, and the next connect() attaches them again.
    private var observers = Job()
    private val mutex = Mutex()

    fun connect() {
        scope.launch {
            mutex.withLock {
                // A null job means observers must be attached; a finished job only needs the
                // socket connection relaunched.
                if (job == null) {
                    interceptEvents()
                    connectInternal()
                    subscribeStatesChanges()
                } else if (job?.isActive == false) {
                    // Resetting first makes retry delays start over for this new attempt.
                    reconnectStrategy.reset()
                    connectInternal()
                }
            }
        }
    }

    private fun connectInternal() {
        job = scope.launch {
            logger.log("Connect")
            // A thrown connect error stays inside this coroutine, where it is only logged.
            runCatching {
                socket.connect()
            }.onFailure {
                logger.log("Connect error $it")
            }
        }
    }

    fun disconnect() {
        scope.launch {
            mutex.withLock {
                disconnectInternal()
                // A cancelled Job cannot parent new coroutines, so a fresh one replaces it.
                observers.cancel()
                observers = Job()
            }
        }
    }

    private suspend fun disconnectInternal() {
        logger.log("Disconnect")
        // A failing socket disconnect is ignored so that job cancellation and the policy reset
        // still run.
        runCatching { socket.disconnect() }
        job?.cancel()
        job = null
        reconnectStrategy.reset()
    }

    val messages: Flow<String>
        get() = socket.incomingMessages()

    val states: Flow<WebSocket.State>
        get() = socket.observeStates()

    private fun interceptEvents() {
        socket.observeStates()
            .onEach { logger.log("State changed to $it") }
            .launchIn(scope + observers)
        socket.incomingMessages().onEach { logger.log("Receive event $it") }
            .launchIn(scope + observers)
    }

    /**
     * Called for each network-state change after the first.
     */
    private suspend fun reconnect() {
        logger.log("Reconnect")
        disconnectInternal()
        connectInternal()
    }

    suspend fun sendEvent(event: String) {
        logger.log("Send event $event")
        socket.send(event)
    }

    private fun subscribeStatesChanges() {
        socket.observeStates()
            .onEach {
                if (it == WebSocket.State.CONNECTED) {
                    reconnectStrategy.reset()
                }
            }
            .onEach {
                if (it == WebSocket.State.ERRORED) {
                    val delay = reconnectStrategy.nextDelay()
                    // A null delay means the policy gives no further attempt, so the client stays
                    // errored until connect() or a network change.
                    if (delay != null) {
                        // The delay is in milliseconds, so 500 waits half a second; later states
                        // wait behind this suspension.
                        delay(delay.toDuration(DurationUnit.MILLISECONDS))
                        connectInternal()
                    }
                }
            }
            .catch { logger.logError(it) }
            .launchIn(scope + observers)

        // The current network state is skipped; only later changes trigger a reconnect.
        networkState.state
            .drop(1)
            .onEach { reconnect() }
            .catch { logger.logError(it) }
            .launchIn(scope + observers)
    }
}
