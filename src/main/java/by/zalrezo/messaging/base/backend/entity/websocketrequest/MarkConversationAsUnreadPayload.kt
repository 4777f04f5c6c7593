/*
 * Request payload listing conversation ids to mark unread, sent as a JSON array under
 * conversation_ids.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkConversationAsUnreadPayload(
  @Json(name = "conversation_ids")
  val conversationId: List<String>
)
