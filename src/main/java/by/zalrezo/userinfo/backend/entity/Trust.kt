/*
 * Groups optional presence, reputation and reply-time text, each matched to the JSON key of the
 * same name.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trust(
  @Json(name = "presence") val presence: Presence? = null,
  @Json(name = "reputation") val reputation: Reputation? = null,
  @Json(name = "replyTimeText") val replyTimeText: String? = null
)
