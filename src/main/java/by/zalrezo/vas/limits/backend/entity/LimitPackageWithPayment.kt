/*
 * Holds one limit package entry with its list of payment methods, decoded by Moshi from snake_case
 * keys. Every field is non-null. Price, slots and discount stay strings, so callers parse any
 * numbers themselves.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LimitPackageWithPayment(
    @Json(name = "type")               public val type: String,
    @Json(name = "price_text")         public val priceText: String,
    @Json(name = "price")              public val price: String,
    @Json(name = "slots")              public val slots: String,
    @Json(name = "discount")           public val discount: String,
    @Json(name = "pay_methods")        public val payMethods: List<LimitPayment>
)
