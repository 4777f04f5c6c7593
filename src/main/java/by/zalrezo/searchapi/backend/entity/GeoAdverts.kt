/*
 * Holds the ads list of GeoAdvert items and the total value; neither field is nullable.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import geo.advert.GeoAdvert

@JsonClass(generateAdapter = true)
data class GeoAdverts(
    @Json(name = "ads")
    val geoAdverts: List<GeoAdvert>,
    @Json(name = "total")
    val total: Int
)
