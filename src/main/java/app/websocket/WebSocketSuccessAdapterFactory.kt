/*
 * Maps WebSocketResponse.Success subclasses by a "req_type" field. It uses the same key and
 * WebSocketRequestType labels as the request factory, so each success reply is tagged with the
 * kind of request it answers. The factory is built lazily on first use and reused. create forwards
 * to it, returning an adapter only for WebSocketResponse.Success and null for other types.
 */
package app.websocket

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequestType.*
import by.zalrezo.messaging.base.backend.entity.websocketresponse.WebSocketResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

class WebSocketSuccessAdapterFactory : JsonAdapter.Factory {

    private val lazyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The eighteen labels match the request factory one for one. A request kind added there
        // also needs a Success subtype here, or the label in its reply fails to decode.
        PolymorphicJsonAdapterFactory.of(WebSocketResponse.Success::class.java, KEY)
            .withSubtype(WebSocketResponse.Success.SyncByTimestamp::class.java, SYNC_INBOX.toString())
            .withSubtype(WebSocketResponse.Success.SyncWithDelta::class.java, SYNC_INBOX_WITH_DELTA.toString())
            .withSubtype(WebSocketResponse.Success.ConversationSync::class.java, CONVERSATION_SYNC.toString())
            .withSubtype(WebSocketResponse.Success.ConversationSyncWithDelta::class.java, CONVERSATION_SYNC_WITH_DELTA.toString())
            .withSubtype(WebSocketResponse.Success.Pause::class.java, PAUSE.toString())
            .withSubtype(WebSocketResponse.Success.UnPause::class.java, UNPAUSE.toString())
            .withSubtype(WebSocketResponse.Success.SendMessage::class.java, SEND_MESSAGE.toString())
            .withSubtype(WebSocketResponse.Success.DeleteConversations::class.java, DELETE_CONVERSATIONS.toString())
            .withSubtype(WebSocketResponse.Success.CreateConversation::class.java, CREATE_CONVERSATION.toString())
            .withSubtype(WebSocketResponse.Success.UnreadCounter::class.java, UNREAD_COUNTER.toString())
            .withSubtype(WebSocketResponse.Success.MarkConversationAsRead::class.java, MARK_CONVERSATION_AS_READ.toString())
            .withSubtype(WebSocketResponse.Success.MarkMessageAsRead::class.java, MARK_MESSAGE_AS_READ.toString())
            .withSubtype(WebSocketResponse.Success.GetConversation::class.java, GET_CONVERSATION.toString())
            .withSubtype(WebSocketResponse.Success.CheckConversation::class.java, CHECK_CONVERSATION.toString())
            .withSubtype(WebSocketResponse.Success.BlockUser::class.java, BLOCK_USER.toString())
            .withSubtype(WebSocketResponse.Success.UnblockUser::class.java, UNBLOCK_USER.toString())
            .withSubtype(WebSocketResponse.Success.Presence::class.java, GET_PRESENCE.toString())
            .withSubtype(WebSocketResponse.Success.MarkConversationAsUnread::class.java, MARK_CONVERSATION_AS_UNREAD.toString())
    }

    private val successAdapter: PolymorphicJsonAdapterFactory<WebSocketResponse.Success>
        get() = lazyAdapter

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        successAdapter.create(type, annotations, moshi)

    companion object {
        // Has the same value as WebSocketRequestAdapterFactory.KEY but is defined separately.
        // Changing one without the other breaks the pairing of requests to replies.
        const val KEY = "req_type"
    }
}
