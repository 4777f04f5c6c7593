/*
 * Models the events the backend pushes over a WebSocket as a sealed hierarchy. Each subclass fixes
 * its own name string and carries a typed payload. Every event also holds a timestamp and a
 * conversation ID, declared as mutable properties in the base body rather than in constructors.
 * Because the hierarchy is sealed, a when over WebSocketEvent can cover all ten subclasses without
 * an else branch.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * name is a plain constructor argument, set once by each subclass and not tied to any JSON key
 * here.
 */
sealed class WebSocketEvent(val name: String) {
    /**
     * Stays null until assigned.
     */
    @Json(name = "created_at")
    var createdAt: ZonedDateTime? = null

    /**
     * Empty string until assigned, so code reading it never has to handle null.
     */
    @Json(name = "conversation_id")
    var conversationId: String = ""

    @JsonClass(generateAdapter = true)
    class DeleteConversations(
        @Json(name = "payload")
        val payload: DeleteConversationsEventResponse
    ) : WebSocketEvent("DeleteConversations")

    @JsonClass(generateAdapter = true)
    class CreateConversation(
        @Json(name = "payload")
        val payload: ConversationResponse,
    ) : WebSocketEvent("CreateConversation")

    @JsonClass(generateAdapter = true)
    class CreateMessage(
        @Json(name = "payload")
        val payload: CreateMessageEventResponse
    ) : WebSocketEvent("CreateMessage")

    @JsonClass(generateAdapter = true)
    class MarkInboxAsRead(
        @Json(name = "payload")
        val payload: MarkInboxAsReadEventResponse
    ) : WebSocketEvent("MarkInboxAsRead")

    @JsonClass(generateAdapter = true)
    class MarkMessageAsRead(
        @Json(name = "payload")
        val payload: MarkMessageAsReadEventResponse
    ) : WebSocketEvent("MarkMessageAsRead")

    /**
     * Unlike MarkMessageAsRead, the incoming flag sits beside the payload at event level rather
     * than inside it. UnblockUser reuses both the flag and BlockUserEventResponse.
     */
    @JsonClass(generateAdapter = true)
    class BlockUser(
        @Json(name = "payload")
        val payload: BlockUserEventResponse,

        @Json(name = "incoming")
        val isIncoming: Boolean
    ) : WebSocketEvent("BlockUser")

    @JsonClass(generateAdapter = true)
    class UnblockUser(
        @Json(name = "payload")
        val payload: BlockUserEventResponse,

        @Json(name = "incoming")
        val isIncoming: Boolean
    ) : WebSocketEvent("UnblockUser")

    /**
     * Shares its payload type with UnblockConversation, so only the subclass and name tell the two
     * apart.
     */
    @JsonClass(generateAdapter = true)
    class BlockConversation(
        @Json(name = "payload")
        val payload: BlockConversationEventResponse
    ) : WebSocketEvent("BlockConversation")

    @JsonClass(generateAdapter = true)
    class UnblockConversation(
        @Json(name = "payload")
        val payload: BlockConversationEventResponse
    ) : WebSocketEvent("UnblockConversation")

    @JsonClass(generateAdapter = true)
    class MarkMessageRejected(
        @Json(name = "payload")
        val payload: MarkMessageAsRejectedEventResponse
    ) : WebSocketEvent("MarkMessageRejected")
}
