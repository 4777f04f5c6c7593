/*
 * Request body for every basket mutation; each field defaults to null, so callers fill only what a
 * call needs.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketBody(
    @Json(name = "ad_id")
    val adID: Long? = null,
    @Json(name = "cart_id")
    val basketID: String? = null,
    @Json(name = "quantity")
    val quantity: Long? = null
)
