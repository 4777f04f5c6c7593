/*
 * Declares the closed set of replies the WebSocket backend sends. Each reply has a request_id, and
 * most also carry a body under the JSON key response. Error wraps a WebSocketError. Ack,
 * DeleteConversations, BlockUser and UnblockUser carry only the ID, and the other Success subtypes
 * wrap one entity each. Because of the JsonClass annotation, Moshi finds each subtype's adapter by
 * name, such as WebSocketResponse_AckJsonAdapter.
 */
package by.zalrezo.messaging.base.backend.entity

import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal sealed class WebSocketResponse {
    /**
     * Every instance starts with a fresh random UUID string. The adapters overwrite it only when
     * the JSON contains request_id, so a decoded reply without that key gets a new random ID.
     */
    @Json(name = "request_id") var requestId = UUID.randomUUID().toString()
    @JsonClass(generateAdapter = true) class Error(@Json(name = "response") val error: WebSocketError) : WebSocketResponse()
    @JsonClass(generateAdapter = true) class Ack : WebSocketResponse()
    sealed class Success : WebSocketResponse() {
        @JsonClass(generateAdapter = true) class UnreadCounter(@Json(name = "response") val response: by.zalrezo.messaging.base.backend.entity.UnreadCount) : WebSocketResponse.Success()
        // The fully qualified type is required because, inside Success, the plain name SendMessage
        // would resolve to this nested class itself. The same holds for ConversationEvents,
        // MarkMessageAsRead, MarkConversationAsRead and CreateConversation.
        @JsonClass(generateAdapter = true) class SendMessage(@Json(name = "response") val response: by.zalrezo.messaging.base.backend.entity.SendMessage) : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class ConversationEvents(@Json(name = "response") val response: by.zalrezo.messaging.base.backend.entity.ConversationEvents) : WebSocketResponse.Success()
        // The Kotlin property is named presence, but the annotation still maps it to the JSON key
        // response.
        @JsonClass(generateAdapter = true) class Presence(@Json(name = "response") val presence: PresenceInfo) : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class GetConversation(@Json(name = "response") val response: ConversationItem) : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class CheckConversation(@Json(name = "response") val response: ConversationId) : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class DeleteConversations : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class MarkMessageAsRead(
                @Json(name = "response") var response: by.zalrezo.messaging.base.backend.entity.MarkMessageAsRead
        ) : WebSocketResponse.Success()

        @JsonClass(generateAdapter = true) class MarkConversationAsRead(
                @Json(name = "response") var response: by.zalrezo.messaging.base.backend.entity.MarkConversationAsRead
        ) : WebSocketResponse.Success()

        @JsonClass(generateAdapter = true) class CreateConversation(
                @Json(name = "response") val response: by.zalrezo.messaging.base.backend.entity.CreateConversation
        ) : WebSocketResponse.Success()

        @JsonClass(generateAdapter = true) class BlockUser : WebSocketResponse.Success()
        @JsonClass(generateAdapter = true) class UnblockUser: WebSocketResponse.Success()

    }
}
