/*
 * Holds a conversation integration's id, whether it is in progress, and an optional action; only
 * action may be null or absent in JSON.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationIntegrationResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "in_progress")
  val inProgress: Boolean,
  @Json(name = "action")
  val action: ConversationIntegrationActionResponse?
)
