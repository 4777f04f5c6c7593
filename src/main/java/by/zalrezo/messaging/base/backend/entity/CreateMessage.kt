/*
 * Describes a created message as a set of fields mapped to snake_case JSON keys.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Seven properties have no default, while parameters defaults to null and attachments to an empty
 * list.
 */
@JsonClass(generateAdapter = true)
internal class CreateMessage(
  @Json(name = "conversation_id")
  val conversationId: String,
  @Json(name = "created_at")
  val createdAt: ZonedDateTime,
  @Json(name = "message_id")
  val messageId: String,
  @Json(name = "client_message_id")
  val clientMessageId: String,
  @Json(name = "sender_id")
  val senderId: Long,
  @Json(name = "text")
  val text: String,
  @Json(name = "type")
  val type: MessageType,
  @Json(name = "parameters")
  val parameters: MessageParameters? = null,
  @Json(name = "attachments")
  val attachments: List<AttachmentPayload> = emptyList()
)
