/*
 * Picks the WebSocketResponse subclass from the "status" field: success, error or ack. These
 * labels are plain strings rather than enum names. The factory is built lazily once, and create
 * delegates to it.
 */
package app.websocket

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import by.zalrezo.messaging.base.backend.entity.websocketresponse.WebSocketResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

class WebSocketResponseAdapterFactory : JsonAdapter.Factory {
    private val lazyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PolymorphicJsonAdapterFactory.of(WebSocketResponse::class.java, KEY)
            .withSubtype(WebSocketResponse.Success::class.java, SUCCESS)
            .withSubtype(WebSocketResponse.Error::class.java, ERROR)
            .withSubtype(WebSocketResponse.Ack::class.java, ACK)
    }

    private val responseAdapter: PolymorphicJsonAdapterFactory<WebSocketResponse>
        get() = lazyAdapter

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        responseAdapter.create(type, annotations, moshi)

    companion object {
        // No fallback adapter is registered, so any status value other than these three fails to
        // decode.
        const val KEY = "status"

        const val ACK = "ack"
        const val SUCCESS = "success"
        const val ERROR = "error"
    }
}
