package by.zalrezo.mc.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An advert as the messaging backend sends it: "subject" is the name, "price" the price in BYN,
 * "userId"/"userType" the owner (field names as AdJsonAdapter reads them, shape as the messaging
 * core's ItemData).
 */
@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "id") val id: String? = null,
    @Json(name = "subject") val name: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "integrations") val integrationNames: List<String>? = null,
    @Json(name = "price") val priceByn: String? = null,
    @Json(name = "categoryIds") val categoryIds: List<String>? = null,
    @Json(name = "userId") val ownerId: String? = null,
    @Json(name = "userType") val ownerType: String = "",
)
