/*
 * Models the outgoing WebSocket commands as a closed set of 18 subclasses. Each subclass fixes a
 * name label through the base constructor. Most of them carry one payload object under the JSON
 * key "payload". Every instance gets its own request_id when it is created, so two requests built
 * from equal payloads still differ by id. The adapters shown read and write only payload and
 * request_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

sealed class WebSocketRequest(
    val name: String
) {
    /**
     * A var holding a fresh random UUID string for each instance. It is not a constructor
     * parameter, so a reading adapter assigns it after construction. When the JSON lacks
     * request_id, this random value is kept.
     */
    @Json(name = "request_id") var requestId: String = UUID.randomUUID().toString()

    @JsonClass(generateAdapter = true)
    class SyncByTimestamp(
        @Json(name ="payload")
        val payload: SyncByTimeStampPayload
    ): WebSocketRequest(name = "SyncByTimestamp")
    @JsonClass(generateAdapter = true)
    class SyncWithDelta(
        @Json(name ="payload")
        val payload: SyncWithDeltaPayload
    ): WebSocketRequest(name = "SyncWithDelta")
    /**
     * UnreadCounter has no payload property; its only state is the inherited name and requestId.
     */
    @JsonClass(generateAdapter = true)
    class UnreadCounter : WebSocketRequest(name = "UnreadCounter")
    @JsonClass(generateAdapter = true)
    class CreateConversation(
        @Json(name ="payload")
        val payload: CreateConversationPayload
    ): WebSocketRequest(name = "CreateConversation")

    @JsonClass(generateAdapter = true)
    class DeleteConversations(
        @Json(name ="payload")
        val payload: DeleteConversationsPayload
    ): WebSocketRequest(name = "DeleteConversations")

    @JsonClass(generateAdapter = true)
    class SendMessage(
        @Json(name ="payload")
        val payload: SendMessagePayload
    ): WebSocketRequest(name = "SendMessage")
    @JsonClass(generateAdapter = true)
    class MarkConversationAsRead(
        @Json(name ="payload")
        val payload: MarkConversationAsReadPayload
    ): WebSocketRequest(name = "MarkConversationAsRead")
    @JsonClass(generateAdapter = true)
    class MarkConversationAsUnread(
        @Json(name ="payload")
        val payload: MarkConversationAsUnreadPayload
    ): WebSocketRequest(name = "MarkConversationAsUnread")

    @JsonClass(generateAdapter = true)
    class MarkMessageAsRead(
        @Json(name ="payload")
        val payload: MarkMessageAsReadPayload
    ): WebSocketRequest(name = "MarkMessageAsRead")
    /**
     * The label here is "GetMessagesByTimestamp", not the class name; the delta variant below
     * likewise uses "GetMessagesDelta".
     */
    @JsonClass(generateAdapter = true)
    class ConversationSync(
        @Json(name ="payload")
        val payload: ConversationSyncPayload
    ): WebSocketRequest(name = "GetMessagesByTimestamp")
    @JsonClass(generateAdapter = true)
    class ConversationSyncWithDelta(
        @Json(name ="payload")
        val payload: ConversationSyncWithDeltaPayload
    ): WebSocketRequest(name = "GetMessagesDelta")
    @JsonClass(generateAdapter = true)
    class Pause: WebSocketRequest(name = "Pause")
    @JsonClass(generateAdapter = true)
    class UnPause: WebSocketRequest(name = "UnPause")
    @JsonClass(generateAdapter = true)
    class BlockUser(
        @Json(name ="payload")
        val payload: BlockUserPayload
    ): WebSocketRequest(name = "BlockUser")
    /**
     * UnblockUser reuses BlockUserPayload, so block and unblock requests share one payload shape
     * and differ only in name.
     */
    @JsonClass(generateAdapter = true)
    class UnblockUser(
        @Json(name ="payload")
        val payload: BlockUserPayload
    ): WebSocketRequest(name = "UnblockUser")
    @JsonClass(generateAdapter = true)
    class GetPresence(
        @Json(name ="payload")
        val payload: GetPresencePayload
    ): WebSocketRequest(name = "GetPresence")
    @JsonClass(generateAdapter = true)
    class GetConversation(
        @Json(name ="payload")
        val payload: GetConversationPayload
    ): WebSocketRequest(name = "GetConversation")
    @JsonClass(generateAdapter = true)
    class CheckConversation(
        @Json(name ="payload")
        val payload: ConversationIdPayload
    ): WebSocketRequest(name = "CheckConversation")
}
