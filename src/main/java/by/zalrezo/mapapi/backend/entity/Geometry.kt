/*
 * Pairs a type name with coordinates nested three lists deep, and neither field may be null.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geometry(
    @Json(name = "type") val type: String,
    @Json(name = "coordinates") val coordinates: List<List<List<Double>>>
)
