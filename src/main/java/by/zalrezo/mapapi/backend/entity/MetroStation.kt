/*
 * Holds a metro station read from or written to JSON under snake_case keys; every property has a
 * default, so any key may be absent.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetroStation(
    @Json(name = "label_ru")
    val labelRu: String? = null,
    @Json(name = "label_by")
    val labelBy: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "point")
    val point: List<Double> = listOf(),
    @Json(name = "lane")
    val lane: Int? = null,
    @Json(name = "bounded_by")
    val boundedBy: List<Double> = listOf()
)
