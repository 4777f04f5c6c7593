/*
 * Moshi model of one payment type; every property has a default, so any key may be missing from
 * the JSON.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoleposType(
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "price_text") val priceText: String? = null,
    @Json(name = "pay_methods") val payMethods: List<PaymentMethod> = emptyList(),
)
