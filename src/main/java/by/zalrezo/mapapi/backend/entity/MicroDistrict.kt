/*
 * Holds id, labelRu and coordinates for JSON; none has a default, so all are required.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MicroDistrict(
    @Json(name = "id")
    val id: Int,
    @Json(name = "label_ru")
    val labelRu: String,
    @Json(name = "coordinates")
    val coordinates: Coordinates
)
