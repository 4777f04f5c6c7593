/*
 * Holds an ad id, product id, selected payment and optional card token, mapped to snake_case JSON
 * keys by a generated Moshi adapter.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BumpPayBody(
    @Json(name = "ad_id")
    val adId: Long,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "selected_gateway")
    val selectedPayment: Payment,
    @Json(name = "card_token")
    val cardToken: String? = null
)
