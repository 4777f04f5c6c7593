/*
 * Holds one up-sell offer: ad info, the payment gateway and the product, each with a default
 * instance when its key is absent.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.AdInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewUpSell(
        @Json(name = "ad_info") val adInfo: AdInfo = AdInfo(),
        @Json(name = "gateway") val gateway: NewPayment = NewPayment(),
        @Json(name = "product") val product: NewProduct = NewProduct()
)
