/*
 * Holds the id of the conversation named in a conversation-block event, read from the
 * "conversation_id" JSON key.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BlockConversationEventResponse(
  @Json(name = "conversation_id") val conversationId: String
)
