/*
 * Holds one paragraph of news text read from the "text" key, with an optional "position" number
 * that is null when absent.
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNewsParagraph(
  @Json(name = "text") val text: LocalizedValue,
  @Json(name = "position") val position: Int? = null
)
