/*
 * Holds five values read from JSON under snake_case keys, two of them ZonedDateTime timestamps.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * No property has a default, and as a plain class its equality is by identity.
 */
@JsonClass(generateAdapter = true)
internal class CreateConversation(
  @Json(name = "conversation_id")
  val conversationId: String,
  @Json(name = "message_id")
  val messageId: String,
  @Json(name = "message_created_at")
  val messageCreatedAt: ZonedDateTime,
  @Json(name = "created_at")
  val createdAt: ZonedDateTime,
  @Json(name = "sequence_id")
  val sequenceId: Long
)
