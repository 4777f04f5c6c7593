/*
 * Pairs a required online flag with a ZonedDateTime that JSON stores under lastActivity rather
 * than time.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PresenceInfo(
  @Json(name = "online")
  val online: Boolean,
  @Json(name = "lastActivity")
  val time: ZonedDateTime
)
