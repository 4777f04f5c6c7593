/*
 * JSON model of the online host response, holding an optional host.
 */
package by.zalrezo.booking.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOnlineInfo(
    @Json(name = "host")
    val host: Host? = null
)
