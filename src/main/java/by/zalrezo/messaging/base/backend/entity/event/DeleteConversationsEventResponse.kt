/*
 * Holds the ids of the conversations removed by a delete event, read from "conversation_ids".
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteConversationsEventResponse(
  @Json(name = "conversation_ids") val ids: List<String>
)
