/*
 * Request body pairing a list of day strings and an optional check-out day with a Guests value,
 * under snake_case JSON names.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrecalculateRequest(
  @Json(name = "days") val days: List<String>,
  @Json(name = "check_out_day") val checkOutDay: String?,
  @Json(name = "guests") val guests: Guests,
)
