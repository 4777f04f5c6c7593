/*
 * Describes one news button read from JSON: the "title" key fills text, id falls back to an empty
 * string when absent, colors and action may be missing, and a companion constant holds the id
 * value "close".
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNewsButton(
  @Json(name = "id") val id: String = "",
  @Json(name = "title") val text: LocalizedValue,
  @Json(name = "backgroundColor") val backgroundColor: List<String>? = null,
  @Json(name = "borderColor") val borderColor: String? = null,
  @Json(name = "action") val action: ActionData? = null
) {
  companion object {
    const val CLOSE_BUTTON_ID = "close"
  }
}
