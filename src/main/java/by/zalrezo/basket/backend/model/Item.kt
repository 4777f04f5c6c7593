/*
 * One basket entry as the server returns it, carrying both a single image and a list of images;
 * every field is optional and defaults to null.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "ad_id")
    val adID: Long? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "images")
    val images: List<String>? = null,
    @Json(name = "price")
    val price: Int? = null,
    @Json(name = "quantity")
    val quantity: Long? = null,
    @Json(name = "shop_id")
    val shopId: String? = null
)
