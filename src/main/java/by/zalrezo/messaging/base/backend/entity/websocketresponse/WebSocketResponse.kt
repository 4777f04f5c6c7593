/*
 * Models the replies a WebSocket connection can deliver as one sealed hierarchy, with each
 * concrete class annotated for a Moshi-generated adapter. Every reply inherits a request_id
 * string. Ack and Error sit beside a nested Success family whose variants either carry nothing
 * beyond that id or wrap one typed payload under the JSON key "response". Because both levels are
 * sealed, a when over a WebSocketResponse or a Success can be checked for exhaustiveness, so
 * adding a variant forces every such when to handle it.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.backend.entity.WebSocketError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

sealed class WebSocketResponse {
    /**
     * Set to a random UUID string whenever any subclass is constructed, so each instance starts
     * with its own id; as a var it can be overwritten afterwards.
     */
    @Json(name = "request_id")
    var requestId: String = UUID.randomUUID().toString()

    @JsonClass(generateAdapter = true)
    class Ack : WebSocketResponse()

    /**
     * The failure details use the same "response" key as the Success payloads, so only the class
     * chosen, not the JSON key, tells an error from a success.
     */
    @JsonClass(generateAdapter = true)
    class Error(
        @Json(name = "response")
        val error: WebSocketError
    ) : WebSocketResponse()

    /**
     * Variants with no constructor parameters, such as Pause or BlockUser, carry only the
     * inherited requestId.
     */
    sealed class Success : WebSocketResponse() {
        @JsonClass(generateAdapter = true)
        class DeleteConversations : Success()

        @JsonClass(generateAdapter = true)
        class CreateConversation(
            @Json(name = "response")
            val response: CreateConversationResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class GetConversation(
            @Json(name = "response")
            val response: ConversationResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class ConversationSync(
            @Json(name = "response")
            val response: ConversationSyncResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class ConversationSyncWithDelta(
            @Json(name = "response")
            val response: ConversationSyncWithDeltaResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class SyncWithDelta(
            @Json(name = "response")
            val response: SyncWithDeltaResponse
        ) : Success()

        // Unlike most variants, this payload is a var and can be replaced after construction;
        // MarkConversationAsRead and MarkMessageAsRead do the same.
        @JsonClass(generateAdapter = true)
        class SyncByTimestamp(
            @Json(name = "response")
            var response: ConversationsResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class CheckConversation(
            @Json(name = "response")
            val response: ConversationIdResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class Pause : Success()

        @JsonClass(generateAdapter = true)
        class UnPause : Success()

        @JsonClass(generateAdapter = true)
        class Presence(
            @Json(name = "response")
            val presence: PresenceInfoResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class SendMessage(
            @Json(name = "response")
            val response: SendMessageResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class UnreadCounter(
            @Json(name = "response")
            val response: UnreadCounterResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class MarkConversationAsUnread : Success()

        @JsonClass(generateAdapter = true)
        class MarkConversationAsRead(
            @Json(name = "response")
            var response: MarkConversationAsReadResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class MarkMessageAsRead(
            @Json(name = "response")
            var response: MarkMessageAsReadResponse
        ) : Success()

        @JsonClass(generateAdapter = true)
        class BlockUser : Success()

        @JsonClass(generateAdapter = true)
        class UnblockUser : Success()
    }
}
