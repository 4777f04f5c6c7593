/*
 * Holds an ad id and total price from JSON, both nullable, with no defaults.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
        @Json(name = "ad_id") val adId: Int?,
        @Json(name = "total_price") val totalPrice: String?
)
