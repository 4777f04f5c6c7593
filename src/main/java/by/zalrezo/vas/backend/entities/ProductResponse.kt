/*
 * Describes a product listing reply in which every field has a default, so absent keys produce
 * empty values rather than parse errors.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent ad_id gives 0, and an absent meta or ad_info gives a new Meta() or AdInfo().
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "meta")
    val meta: Meta = Meta(),
    @Json(name = "products")
    val products: List<Product> = emptyList(),
    @Json(name = "ad_id")
    val adID: Long = 0L,
    @Json(name = "ad_info")
    val adInfo: AdInfo = AdInfo(),
    @Json(name = "adv_game")
    val game: Game? = null,
    @Json(name = "up_sale")
    val upSale: UpSale? = null
)
