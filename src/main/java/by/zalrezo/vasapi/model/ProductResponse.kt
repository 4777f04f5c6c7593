/*
 * Holds the product response for an ad, with the Moshi key name given for each property. Every
 * property has a default, so any key may be missing from the input; only products, upSale,
 * requestId and promo may be null.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.vasapi.v2endpoints.model.VasPromo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "meta") val meta: Meta = Meta(),
    @Json(name = "products") val products: List<Product>? = emptyList(),
    @Json(name = "ad_id") val adID: Long = 0,
    @Json(name = "ad_info") val adInfo: AdInfo = AdInfo(),
    @Json(name = "up_sale") val upSale: UpSale? = null,
    @Json(name = "request_id") val requestId: String? = null,
    @Json(name = "discount") val discount: List<Discount> = emptyList(),
    @Json(name = "promo") val promo: VasPromo? = null
)
