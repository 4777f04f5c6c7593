/*
 * Wraps the suggestion list under "results", defaulting to an empty list.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoSuggestsResponse(
  @Json(name = "results") val results: List<GeoSuggest>? = emptyList(),
)
