/*
 * Lets Moshi encode WebSocketRequest subclasses with a "req_type" field that names the request
 * kind, and decode them back from that field. The adapter factory is assembled lazily on the first
 * create call and reused afterwards. create forwards every lookup to it, so only WebSocketRequest
 * itself gets an adapter and other types get null.
 */
package app.websocket

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequest
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequest.*
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequestType.*
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

class WebSocketRequestAdapterFactory : JsonAdapter.Factory {

    private val lazyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Eighteen subtypes, each labelled by a WebSocketRequestType constant's toString(). Class
        // names and labels can differ: SyncByTimestamp is sent with SYNC_INBOX's label. A new
        // request class needs its own line here, or serializing it fails.
        PolymorphicJsonAdapterFactory.of(WebSocketRequest::class.java, KEY)
            .withSubtype(SyncByTimestamp::class.java, SYNC_INBOX.toString())
            .withSubtype(SyncWithDelta::class.java, SYNC_INBOX_WITH_DELTA.toString())
            .withSubtype(ConversationSync::class.java, CONVERSATION_SYNC.toString())
            .withSubtype(ConversationSyncWithDelta::class.java, CONVERSATION_SYNC_WITH_DELTA.toString())
            .withSubtype(Pause::class.java, PAUSE.toString())
            .withSubtype(UnPause::class.java, UNPAUSE.toString())
            .withSubtype(SendMessage::class.java, SEND_MESSAGE.toString())
            .withSubtype(DeleteConversations::class.java, DELETE_CONVERSATIONS.toString())
            .withSubtype(CreateConversation::class.java, CREATE_CONVERSATION.toString())
            .withSubtype(UnreadCounter::class.java, UNREAD_COUNTER.toString())
            .withSubtype(MarkConversationAsRead::class.java, MARK_CONVERSATION_AS_READ.toString())
            .withSubtype(MarkMessageAsRead::class.java, MARK_MESSAGE_AS_READ.toString())
            .withSubtype(GetConversation::class.java, GET_CONVERSATION.toString())
            .withSubtype(CheckConversation::class.java, CHECK_CONVERSATION.toString())
            .withSubtype(BlockUser::class.java, BLOCK_USER.toString())
            .withSubtype(UnblockUser::class.java, UNBLOCK_USER.toString())
            .withSubtype(GetPresence::class.java, GET_PRESENCE.toString())
            .withSubtype(MarkConversationAsUnread::class.java, MARK_CONVERSATION_AS_UNREAD.toString())
    }

    private val requestAdapter: PolymorphicJsonAdapterFactory<WebSocketRequest>
        get() = lazyAdapter

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        requestAdapter.create(type, annotations, moshi)

    companion object {
        // WebSocketSuccessAdapterFactory reads the same key and labels back when it decodes
        // success responses.
        const val KEY = "req_type"
    }
}
