/*
 * Request body for a payment: amount and method are required in JSON, while card_id may be omitted
 * and defaults to null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRequest(
  @Json(name = "amount") val amount: Int,
  @Json(name = "payment_method") val paymentMethod: String,
  @Json(name = "card_id") val cardId: String? = null,
)
