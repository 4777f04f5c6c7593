/*
 * Counter response carrying one optional count, returned by two BookingApi endpoints.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBookingsCounters(
    @Json(name = "count") val count: Int? = null
)
