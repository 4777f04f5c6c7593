/*
 * Groups day price rows by guest category; each list defaults to empty when its key is absent,
 * while an explicit JSON null is kept as null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayInfo(
    @Json(name = "common") val common: List<DayPrice>? = emptyList(),
    @Json(name = "children") val children: List<DayPrice>? = emptyList(),
    @Json(name = "infants") val infants: List<DayPrice>? = emptyList(),
    @Json(name = "adults") val adults: List<DayPrice>? = emptyList(),
    @Json(name = "teenagers") val teenagers: List<DayPrice>? = emptyList(),
    @Json(name = "pets") val pets: List<DayPrice>? = emptyList(),
)
