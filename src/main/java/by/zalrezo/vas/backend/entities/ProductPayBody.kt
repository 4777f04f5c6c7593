/*
 * Request body naming an ad, a product and the chosen gateway, plus an optional card token and
 * account info; adId is nullable and the last two default to null.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPayBody(
        @Json(name = "ad_id") val adId: Long?,
        @Json(name = "product_id") val productId: String,
        @Json(name = "selected_gateway") val selectedPayment: Payment,
        @Json(name = "card_token") val cardToken: String? = null,
        @Json(name = "rk_account_info") val gameInfo: GameInfo? = null
)
