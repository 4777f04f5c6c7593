/*
 * Groups a client conversation id, an ad id and a SendMessagePayload under snake_case JSON keys.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the three has a default, and as a data class equality compares all three.
 */
@JsonClass(generateAdapter = true)
internal data class CreateConversationPayload(
  @Json(name = "client_conversation_id")
  val clientConversationId: String,
  @Json(name = "ad_id")
  val adId: Long,
  @Json(name = "message")
  val message: SendMessagePayload
)
