/*
 * Moshi model of a feature with a required type and geometry.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "type") val type: String,
    @Json(name = "geometry") val geometry: Geometry,
)
