package by.zalrezo.messaging.base.backend.websocket.core

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * One websocket connection to the messaging host, driven by WebSocketClient. The implementation
 * (WebSocketKtorImpl) reads host, port and path from config.
 */
abstract class WebSocket(protected val config: WebSocketConfig) {

    enum class State {
        CREATED,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        ERRORED
    }

    /**
     * A null port leaves the default port of the scheme.
     */
    class WebSocketConfig(
        val host: String,
        val path: String,
        val pingInterval: Duration,
        val port: Int? = null
    )

    abstract fun observeStates(): Flow<State>

    abstract fun incomingMessages(): Flow<String>

    /**
     * Suspends for the whole session: returns when the connection ends.
     */
    abstract suspend fun connect()

    abstract suspend fun disconnect()

    abstract suspend fun send(event: String)
}
