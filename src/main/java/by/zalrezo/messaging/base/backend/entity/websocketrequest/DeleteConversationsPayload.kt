/*
 * Carries a list of id strings, held in limit but keyed ids in JSON.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteConversationsPayload(
  @Json(name = "ids")
  val limit: List<String>
)
