/*
 * Describes a payment read from backend JSON; every field is nullable, so a missing or null key
 * yields null rather than an error.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
  @Json(name = "id") val id: Long?,
  @Json(name = "status") val status: String?,
  @Json(name = "code") val code: String?,
  @Json(name = "redirect_url") val redirectUrl: String?,
  @Json(name = "external_id") val externalId: String?,
  @Json(name = "description") val description: String?,
)
