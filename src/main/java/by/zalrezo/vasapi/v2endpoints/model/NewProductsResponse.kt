/*
 * Holds the products list response, with defaults so that any of its keys may be absent from the
 * JSON.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.AdInfo
import by.zalrezo.vasapi.model.Discount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The default values let the generated adapter build this class through its defaults constructor
 * when keys are missing.
 */
@JsonClass(generateAdapter = true)
data class NewProductsResponse(
        @Json(name = "meta") val meta: NewMeta? = null,
        @Json(name = "products") val products: List<NewProduct> = emptyList(),
        @Json(name = "ad_info") val adInfo: AdInfo = AdInfo(),
        @Json(name = "discount") val discount: List<Discount> = emptyList(),
        @Json(name = "promo") val promo: VasPromo? = null
)
