/*
 * Moshi model of an object with a required type string and feature list.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coordinates(
    @Json(name = "type") val type: String,
    @Json(name = "features") val features: List<Feature>,
)
