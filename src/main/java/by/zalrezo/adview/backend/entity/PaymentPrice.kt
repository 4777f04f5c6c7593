/*
 * Price with required currency and amount, both kept as JSON strings.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentPrice(
    @Json(name = "currency") val currency: String,
    @Json(name = "value") val value: String
)
