/*
 * Request payload naming one conversation, sent as JSON key conversation_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetConversationPayload(
  @Json(name = "conversation_id")
  val conversationId: String
)
