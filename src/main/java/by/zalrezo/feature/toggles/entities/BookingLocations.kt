/*
 * Wraps the list of booking test locations read from the JSON key locations.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingLocations(
    @Json(name = "locations") val locations: List<BookingTestLocation>
)
