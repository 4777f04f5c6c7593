/*
 * Lets Moshi map JSON objects to WebSocketEvent subclasses by the string in their "type" field,
 * and write that field back when serializing. The polymorphic factory is built on first use and
 * then reused. create forwards to it, so only WebSocketEvent itself gets an adapter; other types
 * get null, and Moshi moves on to its other factories.
 */
package app.websocket

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent.*
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEventType.*
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

class WebSocketEventAdapterFactory : JsonAdapter.Factory {

    /**
     * Each label is the enum constant's toString() value. No fallback is set, so a "type" value
     * that matches no subtype fails to decode.
     */
    private val lazyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PolymorphicJsonAdapterFactory.of(WebSocketEvent::class.java, KEY)
            .withSubtype(CreateMessage::class.java, CREATE_MESSAGE.toString())
            .withSubtype(MarkInboxAsRead::class.java, MARK_INBOX_AS_READ.toString())
            .withSubtype(CreateConversation::class.java, CREATE_CONVERSATION.toString())
            .withSubtype(DeleteConversations::class.java, DELETE_CONVERSATIONS.toString())
            .withSubtype(MarkMessageAsRead::class.java, MARK_MESSAGE_AS_READ.toString())
            .withSubtype(BlockUser::class.java, BLOCK_USER.toString())
            .withSubtype(UnblockUser::class.java, UNBLOCK_USER.toString())
            .withSubtype(BlockConversation::class.java, BLOCK_CONVERSATION.toString())
            .withSubtype(UnblockConversation::class.java, UNBLOCK_CONVERSATION.toString())
            .withSubtype(MarkMessageRejected::class.java, MARK_MESSAGE_AS_REJECTED.toString())
    }

    val eventAdapter: PolymorphicJsonAdapterFactory<WebSocketEvent>
        get() = lazyAdapter

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        eventAdapter.create(type, annotations, moshi)

    companion object {
        const val KEY = "type"
    }
}
