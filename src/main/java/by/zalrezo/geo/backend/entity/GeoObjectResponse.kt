/*
 * Wraps one geocoding result: a required numeric code and a required GeoObject payload.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoObjectResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "data")
    val data: GeoObject
)
