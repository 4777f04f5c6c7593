/*
 * Request payload holding one id string, sent as JSON key uid.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPresencePayload(
  @Json(name = "uid")
  val id: String
)
