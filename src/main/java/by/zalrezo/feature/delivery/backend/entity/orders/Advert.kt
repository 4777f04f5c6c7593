/*
 * Holds one advert as the backend sends it. The id, image_id and price fields are required, while
 * the five text fields may be null or absent.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advert(
    @Json(name = "id") val id: Long,
    @Json(name = "category") val category: String?,
    @Json(name = "subject") val subject: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "image_id") val imageId: String,
    @Json(name = "price") val price: AdPrice,
    @Json(name = "region") val region: String?,
    @Json(name = "area") val area: String?,
)
