/*
 * Bundles the ad_info, gateway and product objects, none of which has a default value.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAdditionalProp(
    @Json(name = "ad_info") val adInfo: NewAdInfo,
    @Json(name = "gateway") val gateway: NewPayment,
    @Json(name = "product") val product: NewProduct
)
