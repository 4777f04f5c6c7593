/*
 * Holds the "host" object of a booking reply; absent or null becomes null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOnlineInfo(@Json(name = "host") val host: Host? = null)
