/*
 * Groups the optional prices for two delivery services, read from the belpost and evropochta keys.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPrices (
    @param:Json(name = "belpost")
    val belPost: DeliveryPrice?,
    @param:Json(name = "evropochta")
    val euroPost: DeliveryPrice?
)
