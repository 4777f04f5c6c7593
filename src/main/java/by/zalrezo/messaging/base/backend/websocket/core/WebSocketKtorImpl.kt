/*
 * Runs the WebSocket contract over a Ktor client on OkHttp. connect() suspends for the whole
 * session: it emits CONNECTING, opens a GET socket to the configured host, port and path, stores
 * the session, emits CONNECTED and passes each text frame to the message flow until the incoming
 * channel ends. However the session ends, the close code is reported and the state becomes ERRORED
 * unless disconnect() set DISCONNECTED first. send() and disconnect() use the stored session, so
 * they act while connect() is still suspended in another coroutine.
 */
package by.zalrezo.messaging.base.backend.websocket.core

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.HttpMethod
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import logging.ErrorLogger
import app.network2.CallFactoryProvider
import okhttp3.OkHttpClient
import analytics.tracking2.ConversationLocalStore

internal class WebSocketKtorImpl(
    config: WebSocket.WebSocketConfig,
    private val networkApi: CallFactoryProvider,
    private val trackerFactory: ConversationLocalStore,
) : WebSocket(config) {

    private var session: DefaultClientWebSocketSession? = null

    /**
     * With no replay or buffer, a text is dropped when nothing collects, and otherwise emit waits
     * until every collector takes it, which holds back the frame loop.
     */
    private val messages = MutableSharedFlow<String>()

    private val state = MutableStateFlow(State.CREATED)

    /**
     * Built on the first connect() and reused by later ones.
     */
    val clientLazy: HttpClient by lazy {
        HttpClient(
            OkHttp.create {
                // Reuse the app's OkHttp setup when the call factory is an OkHttpClient
                val client = networkApi.callFactory as? OkHttpClient
                // newBuilder() keeps the app client's pool and interceptors; without one, a
                // default client is built.
                preconfigured = (client?.newBuilder() ?: OkHttpClient.Builder()).build()
            },
        ) {
            install(WebSockets)
        }
    }

    override fun observeStates(): Flow<State> = state

    override fun incomingMessages(): Flow<String> = messages

    override suspend fun connect() {
        state.emit(State.CONNECTING)
        val trackerWrapper = trackerFactory.webSocketConnectionTrace()
        trackerWrapper.start()
        try {
            clientLazy.webSocket(
                method = HttpMethod.Get,
                host = config.host,
                port = config.port,
                path = config.path,
            ) {
                trackerWrapper.finish(isSuccess = true)
                // Stays set after the session ends unless disconnect() clears it, so send() may
                // target a closed session. Set before CONNECTED is told, as a request sent on
                // that state needs the session.
                session = this
                state.emit(State.CONNECTED)

                // Suspends until the incoming channel closes, whether the server or disconnect()
                // closes it.
                incoming.receiveAsFlow().onEach {
                    if (it is Frame.Text) {
                        messages.emit(it.readText())
                    }
                }.collect()
            }
        } catch (throwable: Throwable) {
            // Fails the trace only if the handshake never completed: after CONNECTED it was
            // already finished as a success, and DISCONNECTED means disconnect() stopped the
            // attempt.
            if (state.value != State.CONNECTED && state.value != State.DISCONNECTED) {
                trackerWrapper.finish(isSuccess = false)
            }
            val logger = ErrorLogger.LoggerInstance
            logger.logError(throwable)
        } finally {
            // getCompleted() throws while the close reason is not yet known
            runCatching {
                val reason = session?.closeReason?.getCompleted()
                if (reason != null) {
                    trackerFactory.webSocketCloseTrace(reason.code).report()
                }
                ErrorLogger.LoggerInstance.info("Completed with code ${reason?.code} and message ${reason?.message}")
            }
            // A normal server close, such as code 1000 while CONNECTED, also ends in ERRORED.
            if (state.value != State.DISCONNECTED) {
                state.emit(State.ERRORED)
            }
        }
    }

    override suspend fun disconnect() {
        // Set before closing, so the finally block in connect() sees DISCONNECTED and does not
        // emit ERRORED.
        state.emit(State.DISCONNECTED)
        session?.close()
        session = null
    }

    override suspend fun send(event: String) {
        // Does nothing while session is null, before the handshake or after disconnect().
        session?.send(event)
    }
}
