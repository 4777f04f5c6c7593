/*
 * Holds a text element's type and localized label, with an optional tooltip and link, bound to the
 * JSON keys of the same names.
 */
package by.zalrezo.adview.sdui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiComponentText(
  @Json(name = "type") val type: String,
  @Json(name = "label") val label: LocalizedValue,
  @Json(name = "tooltip") val tooltip: LocalizedValue?,
  @Json(name = "href") val href: String?,
)
