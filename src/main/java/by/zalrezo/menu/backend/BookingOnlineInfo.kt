/*
 * Body returned by getBookingOnlineInfo, wrapping an optional Host.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOnlineInfo(
    @Json(name = "host") val host: Host? = null
)
