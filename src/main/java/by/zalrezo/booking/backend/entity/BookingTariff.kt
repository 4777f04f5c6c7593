/*
 * JSON model of one tariff with a required id and title.
 */
package by.zalrezo.booking.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingTariff(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String
)
