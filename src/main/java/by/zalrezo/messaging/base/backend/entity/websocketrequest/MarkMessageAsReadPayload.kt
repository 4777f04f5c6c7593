/*
 * Request payload identifying one message in a conversation, sent as JSON keys conversation_id and
 * message_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkMessageAsReadPayload(
  @Json(name = "conversation_id")
  val conversationId: String,
  @Json(name = "message_id")
  val messageId: String
)
