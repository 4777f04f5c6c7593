/*
 * Carries five LocalizedValue entries and one link string, each mapped to the JSON key of the same
 * name. All six are required and none has a default.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProlongAd(
  @Json(name = "button") val button: LocalizedValue,
  @Json(name = "popup") val popup: LocalizedValue,
  @Json(name = "text") val text: LocalizedValue,
  @Json(name = "ok") val ok: LocalizedValue,
  @Json(name = "more") val more: LocalizedValue,
  @Json(name = "link") val link: String
)
