/*
 * Wraps an optional Payment under the JSON key payment, defaulting to null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
  @Json(name = "payment") val payment: Payment? = null,
)
