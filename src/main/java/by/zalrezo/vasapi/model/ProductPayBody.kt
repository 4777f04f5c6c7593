/*
 * Holds the JSON body with ad_id, product_id, selected_gateway and optional card_token and
 * request_id; Moshi generates its adapter.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPayBody(
    @Json(name = "ad_id") val adId: Long?,
    @Json(name = "product_id") val productId: String,
    @Json(name = "selected_gateway") val selectedPayment: Payment,
    @Json(name = "card_token") val cardToken: String? = null,
    @Json(name = "request_id") val requestId: String? = null
)
