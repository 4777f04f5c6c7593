/*
 * JSON model of guest counts per group, each a non-null Int with no default.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Guests(
    @Json(name = "adults") val adults: Int,
    @Json(name = "teenagers") val teenagers: Int,
    @Json(name = "children") val children: Int,
    @Json(name = "infants") val infants: Int,
    @Json(name = "pets") val pets: Int
)
