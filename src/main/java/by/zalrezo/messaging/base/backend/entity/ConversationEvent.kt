/*
 * Models conversation events as a sealed type: three subclasses each wrap one payload, and one
 * singleton carries none. The sequence and conversation ids sit on the base as mutable fields, so
 * the adapters set them after building the subclass.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ConversationEvent {
    /**
     * The payload types are fully qualified because the nested class names would otherwise resolve
     * to these subclasses.
     */
    @JsonClass(generateAdapter = true)
    internal class MarkInboxAsRead(
        @Json(name = "payload")
        val payload: by.zalrezo.messaging.base.backend.entity.MarkInboxAsRead
    ) : ConversationEvent()

    @JsonClass(generateAdapter = true)
    internal class MarkMessageAsRead(
        @Json(name = "payload")
        val payload: MarkMessageAsReadEventPayload
    ) : ConversationEvent()

    @JsonClass(generateAdapter = true)
    internal class CreateMessage(
        @Json(name = "payload")
        val payload: by.zalrezo.messaging.base.backend.entity.CreateMessage
    ) : ConversationEvent()

    object EmptyConversationEvent : ConversationEvent()

    @Json(name = "sequence_id")
    var seqId: Long = 0

    @Json(name = "conversation_id")
    var conversationId: String = ""
}
