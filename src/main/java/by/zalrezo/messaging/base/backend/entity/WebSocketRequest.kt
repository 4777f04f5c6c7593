/*
 * Models the websocket request messages as a sealed hierarchy. Each subclass wraps one payload
 * object serialized under "payload", except UnreadCounter, which has none, and every subclass
 * shares a "request_id" string. The id is set to a random UUID when an instance is built. Moshi
 * looks up a WebSocketRequest_<Name>JsonAdapter class for each @JsonClass(generateAdapter = true)
 * type, and those adapters overwrite the id only when the incoming JSON carries one.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import java.util.UUID

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal sealed class WebSocketRequest {
    /**
     * Kept as a mutable property outside the constructors, so each subclass gets a fresh UUID by
     * default while adapters can still assign a parsed id after construction.
     */
    @Json(name = "request_id")
    var requestId: String = UUID.randomUUID().toString()

    @JsonClass(generateAdapter = true)
    class CheckConversation(
        @Json(name = "payload") val payload: CheckConversationPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class CreateConversation(
        @Json(name = "payload") val payload: CreateConversationPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class SendMessage(
        @Json(name = "payload") val payload: SendMessagePayload
    ) : WebSocketRequest()

    /**
     * With no payload, its only serialized field is request_id.
     */
    @JsonClass(generateAdapter = true)
    class UnreadCounter : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class GetPresence(
        @Json(name = "payload") val payload: GetPresencePayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class MarkMessageAsRead(
        @Json(name = "payload") val payload: MarkMessageAsReadPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class BlockUser(
        @Json(name = "payload") val payload: BlockUserPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class ConversationEvents(
        @Json(name = "payload") val payload: ConversationEventsPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class GetConversation(
        @Json(name = "payload") val payload: GetConversationPayload
    ) : WebSocketRequest()

    /**
     * Shares BlockUserPayload with BlockUser, so both requests carry the same payload shape.
     */
    @JsonClass(generateAdapter = true)
    class UnblockUser(
        @Json(name = "payload") val payload: BlockUserPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class DeleteConversations(
        @Json(name = "payload") val payload: DeleteConversationsPayload
    ) : WebSocketRequest()

    @JsonClass(generateAdapter = true)
    class MarkConversationAsRead(
        @Json(name = "payload") val payload: MarkConversationAsReadPayload
    ) : WebSocketRequest()
}
