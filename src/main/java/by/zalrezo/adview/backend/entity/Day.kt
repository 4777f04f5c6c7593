/*
 * Defines the day record mapped to and from JSON: id, status, date, required prices, minimum
 * rental days (default 1) and optional availability settings.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Day(
    @Json(name = "id") val id: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "date") val date: LocalDate? = LocalDate.now(),
    @Json(name = "prices") val prices: Prices,
    @Json(name = "min_days_for_rent") val minDaysForRent: Int = 1,
    @Json(name = "availability_settings") val availabilitySettings: AvailabilitySettings? = null,
)
