/*
 * Wraps a raw WebSocket client so callers see typed traffic instead of JSON text. Incoming text is
 * decoded with one shared Moshi instance into events or responses, and requests are encoded with
 * it. makeSyncRequest layers request/response on top of the message stream. It waits for
 * CONNECTED, starts listeners for the ack and the final response, sends the request, and then
 * awaits each step under its own timeout.
 */
package by.zalrezo.messaging.base.backend.websocket

import app.websocket.WebSocketEventAdapterFactory
import app.websocket.WebSocketRequestAdapterFactory
import app.websocket.WebSocketResponseAdapterFactory
import app.websocket.WebSocketSuccessAdapterFactory
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequest
import by.zalrezo.messaging.base.backend.entity.websocketresponse.WebSocketResponse
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient
import by.zalrezo.messaging.base.moshi.AttachmentTypeAdapter
import by.zalrezo.messaging.base.moshi.ConversationTypeAdapter
import by.zalrezo.messaging.base.moshi.MessageTypeAdapter
import by.zalrezo.messaging.base.moshi.WebSocketRequestTypeAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeout
import logging.CrashReporter

class MessagingWebSocketClient(
    private val client: WebSocketClient,
    private val configuration: TimeoutConfig,
    private val zalrezoCrashlytics: CrashReporter
) {

    /**
     * Built on the first use of any adapter. The NONE mode means the first build runs without
     * locking.
     */
    private val moshi by lazy(LazyThreadSafetyMode.NONE) {
        Moshi.Builder()
            .add(WebSocketRequestTypeAdapter())
            .add(WebSocketRequestAdapterFactory())
            .add(WebSocketEventAdapterFactory())
            .add(WebSocketSuccessAdapterFactory())
            .add(WebSocketResponseAdapterFactory())
            .add(ZonedDateTimeAdapter())
            .add(MessageTypeAdapter())
            .add(AttachmentTypeAdapter())
            .add(ConversationTypeAdapter())
            .add(object : JsonAdapter<AdInfoStatus>() {
                // A JSON null is consumed and decodes to null. A string matching no AdInfoStatus
                // value also decodes to null instead of throwing.
                @FromJson
                override fun fromJson(reader: JsonReader): AdInfoStatus? {
                    return when (reader.peek()) {
                        JsonReader.Token.NULL -> reader.nextNull()

                        else -> {
                            val value = reader.nextString()
                            AdInfoStatus.values().find { it.value == value }
                        }
                    }
                }

                @ToJson
                override fun toJson(writer: JsonWriter, value: AdInfoStatus?) {
                    // A null status is written as JSON null.
                    writer.value(value?.value)
                }
            })
            .build()
    }

    private val requestAdapter by lazy(LazyThreadSafetyMode.NONE) {
        moshi.adapter(WebSocketRequest::class.java)
    }

    private val responseAdapter by lazy(LazyThreadSafetyMode.NONE) {
        moshi.adapter(WebSocketResponse::class.java)
    }

    private val eventAdapter by lazy(LazyThreadSafetyMode.NONE) {
        moshi.adapter(WebSocketEvent::class.java)
    }

    /**
     * Each access builds a new mapped flow over client.messages. Messages that fail to decode as
     * events are dropped. Failures with the exact message "Missing label for type" go unreported;
     * all others are recorded.
     */
    val events: Flow<WebSocketEvent>
        get() = client.messages.mapNotNull {
            try {
                eventAdapter.fromJson(it)
            } catch (e: Throwable) {
                if (e.message != "Missing label for type") {
                    zalrezoCrashlytics.recordException(e)
                }
                null
            }
        }

    /**
     * Every decoding failure here is recorded and skipped, so one bad message does not end the
     * stream.
     */
    private val responses: Flow<WebSocketResponse>
        get() = client.messages.mapNotNull {
            try {
                responseAdapter.fromJson(it)
            } catch (e: Throwable) {
                zalrezoCrashlytics.recordException(e)
                null
            }
        }

    val state: Flow<WebSocket.State>
        get() = client.states

    fun connect() {
        client.connect()
    }

    fun disconnect() {
        client.disconnect()
    }

    // Waits for the connection, sends the request, then awaits its ack and its final response.
    suspend fun makeSyncRequest(request: WebSocketRequest): WebSocketResponse {
        // Throws a timeout cancellation if no CONNECTED state appears within connectTimeOut. In
        // that case nothing is sent.
        withTimeout(configuration.connectTimeOut) {
            client.states.first { it == WebSocket.State.CONNECTED }
        }

        return coroutineScope {
            // UNDISPATCHED runs the body at once up to its first suspension, so both listeners are
            // collecting before sendEvent. An ack arriving quickly is then not missed.
            val ackWaiter = async(start = CoroutineStart.UNDISPATCHED) {
                responses.first { it.requestId == request.requestId && it is WebSocketResponse.Ack }
            }

            val responseWaiter = async(start = CoroutineStart.UNDISPATCHED) {
                // The first non-Ack response carrying the same requestId counts as the final
                // answer.
                responses.first { it.requestId == request.requestId && it !is WebSocketResponse.Ack }
            }

            // The timeouts are sequential, not overall. For example, send 5s, ack 10s and response
            // 30s allow up to 45s after connecting.
            withTimeout(configuration.sendTimeOut) {
                client.sendEvent(requestAdapter.toJson(request))
            }

            // If this times out, the exception leaves coroutineScope, which also cancels
            // responseWaiter.
            withTimeout(configuration.ackTimeout) {
                ackWaiter.await()
            }

            // The response timer starts only after the ack. A response that arrived earlier is
            // already held, so await returns immediately.
            withTimeout(configuration.responseTimeout) {
                responseWaiter.await()
            }
        }
    }

    /**
     * Holds the four limits passed to withTimeout in makeSyncRequest.
     */
    class TimeoutConfig(
        val sendTimeOut: Duration,
        val connectTimeOut: Duration,
        val ackTimeout: Duration,
        val responseTimeout: Duration
    )
}
