package by.zalrezo.vas.backend.entities

import dg0.Json
import dg0.JsonClass

/**
 * Every property defaults to null, so an absent or empty JSON object yields an instance with both
 * fields null.
 */
@JsonClass(generateAdapter = true)
data class UpSale(
    @Json(name = "ad_info")
    val adInfo: AdInfo? = null,
    @Json(name = "products_map")
    val products: Map<String, ProductUpSale>? = null
)
