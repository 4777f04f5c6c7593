/*
 * JSON model of host booking settings: an optional list of tariffs.
 */
package by.zalrezo.booking.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingSettings(
    @Json(name = "tariffs")
    val tariffs: List<BookingTariff>?
)
