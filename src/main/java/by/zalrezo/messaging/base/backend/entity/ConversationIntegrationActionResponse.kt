/*
 * Holds an integration action's label and an optional URL, which is read from flow_url into
 * labelUrl and may be null or absent.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationIntegrationActionResponse(
  @Json(name = "label")
  val label: String,
  @Json(name = "flow_url")
  val labelUrl: String?
)
