/*
 * Holds one suggestion with optional title, address and uri, each null by default.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoSuggest(
  @Json(name = "title") val suggestTitle: SuggestTitle? = null,
  @Json(name = "address") val suggestAddress: SuggestAddress? = null,
  @Json(name = "uri") val uri: String? = null
)
