/*
 * Request body carrying one conversation id, sent under the JSON key conversation_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetConversationPayload(
      @Json(name = "conversation_id") public
      val conversationId: String,
)
