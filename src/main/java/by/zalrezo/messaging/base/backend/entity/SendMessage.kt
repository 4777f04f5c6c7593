/*
 * Holds a server message id, its ZonedDateTime timestamp and a Long sequence id, read from
 * message_id, message_ts and sequence_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SendMessage(
  @Json(name = "message_id")
  val serverId: String,
  @Json(name = "message_ts")
  val timestamp: ZonedDateTime,
  @Json(name = "sequence_id")
  val sequenceId: Long
)
