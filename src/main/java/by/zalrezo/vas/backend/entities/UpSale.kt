/*
 * Describes an up-sale payload holding optional ad info and a product map keyed by string.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpSale(
    @Json(name = "ad_info")
    val adInfo: AdInfo? = null,
    @Json(name = "products_map")
    val products: Map<String, ProductUpSale>? = null
)
