/*
 * Carries the payment type string found under the type key.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetails(
        @Json(name="type")
        val type: String)
