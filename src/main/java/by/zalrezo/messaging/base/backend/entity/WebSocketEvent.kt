/*
 * Defines the events carried over the web socket as subclasses of one sealed class that share a
 * sequence number and a conversation id. Each subclass wraps its own payload, and the block and
 * unblock events also carry a direction flag.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal sealed class WebSocketEvent
{
    // These fields sit in the class body, not a constructor, so adapters set them after
    // construction; when absent they stay 0 and an empty string.
    @Json(name = "sequence_id")
    var seqId = 0L
    @Json(name = "conversation_id")
    var conversationId = ""
    // The payload type carries its full package because the nested class of the same name would
    // otherwise shadow it.
    @JsonClass(generateAdapter = true) class MarkInboxAsRead(@Json(name = "user_id") val userId: Long, @Json(name = "payload") val payload: by.zalrezo.messaging.base.backend.entity.MarkInboxAsRead) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class MarkMessageAsRead(@Json(name = "user_id") val userId: Long, @Json(name = "payload") val payload: MarkMessageAsReadEventPayload) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class CreateConversation(@Json(name = "payload") val payload: ConversationItem) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class DeleteConversations(@Json(name = "payload") val payload: by.zalrezo.messaging.base.backend.entity.DeleteConversations) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class CreateMessage(@Json(name = "payload") val payload: by.zalrezo.messaging.base.backend.entity.CreateMessage) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class BlockUser(@Json(name = "payload") val payload: BlockUserPayload, @Json(name = "incoming") val isIncoming: Boolean) : WebSocketEvent()
    @JsonClass(generateAdapter = true) class UnblockUser(@Json(name = "payload") val payload: BlockUserPayload, @Json(name = "incoming") val isIncoming: Boolean) : WebSocketEvent()
}
