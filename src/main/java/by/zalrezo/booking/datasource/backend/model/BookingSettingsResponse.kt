/*
 * JSON reply carrying the host's tariff list, which may be null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingSettingsResponse(@Json(name = "tariffs") val tariffs: List<BookingTariffResponse>?)
