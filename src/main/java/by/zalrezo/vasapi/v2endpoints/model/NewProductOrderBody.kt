/*
 * Request body for ordering a product: gateway, price and product id are required, while the ad,
 * card token, category, points flag and promo code have defaults.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this class with NewProductOrderBodyJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NewProductOrderBody(
    @Json(name= "ad_id") val adId: Long? = null,
    @Json(name= "card_token") val cardToken: String? = null,
    @Json(name= "gateway_id") val gatewayId: String,
    @Json(name= "price") val price: String,
    @Json(name= "product_id") val productId: String,
    @Json(name= "category") val category: Long? = null,
    @Json(name= "use_points") val usePoints: Boolean = false,
    @Json(name= "promo_code") val promocode: String? = null
)
