/*
 * Holds one location entry read from JSON, where active and name are required and area and region
 * may be absent or null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingTestLocation(
    @Json(name = "active") val active: Boolean,
    @Json(name = "area") val area: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "region") val region: Int?
)
