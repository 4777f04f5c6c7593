/*
 * Pairs a full Notification with an enable flag; the notification is serialized as a nested
 * object.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNotification(
  @Json(name = "enable")
  val enable: Boolean,
  @Json(name = "notification")
  val notification: Notification
)
