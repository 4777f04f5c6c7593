/*
 * Holds a promo price, its price label and a type, each a string that defaults to empty when its
 * JSON key is missing.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromocodePrice(
    @Json(name = "promo_price") val promoPrice: String = "",
    @Json(name = "promo_price_label") val promoPriceLabel: String = "",
    @Json(name = "type") val type: String = ""
)
