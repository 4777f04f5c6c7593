package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class BookingTariffResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
)
