/*
 * Holds a conversation id and a last sequence number, and JSON input must contain both.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationEventsPayload(
    @Json(name = "conversation_id") val conversationId: String,
    @Json(name = "last_sequence_id") val lastSequenceId: Long
)
