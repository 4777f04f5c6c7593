/*
 * Holds one region record read from JSON, with every field optional; a missing bbox key becomes an
 * empty list, while an explicit null stays null.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "pid")
    val pid: String? = null,
    @Json(name = "labels")
    val labels: Labels? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "tag")
    val tag: String? = null,
    @Json(name = "region")
    val region: Int? = null,
    @Json(name = "bbox")
    val bbox: List<Double>? = emptyList()
)
