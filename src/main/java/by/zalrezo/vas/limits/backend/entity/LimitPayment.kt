/*
 * Holds one payment method of a limit package. All four fields are required strings, including
 * is_active, which is not turned into a boolean.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LimitPayment(
    @Json(name = "type")       public val type: String,
    @Json(name = "is_active")  public val isActive: String,
    @Json(name = "price")      public val price: String,
    @Json(name = "price_text") public val priceText: String
)
