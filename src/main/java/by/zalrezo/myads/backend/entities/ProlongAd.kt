/*
 * Holds five localized values and a link string read from JSON; no property has a default, so each
 * must be present and non-null.
 */
package by.zalrezo.myads.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProlongAd(
  @Json(name = "button")
  val button: LocalizedValue,
  @Json(name = "popup")
  val popup: LocalizedValue,
  @Json(name = "text")
  val text: LocalizedValue,
  @Json(name = "ok")
  val ok: LocalizedValue,
  @Json(name = "more")
  val more: LocalizedValue,
  @Json(name = "link")
  val link: String
)
