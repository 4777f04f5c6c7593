/*
 * Holds a delivery price as an optional integer plus a formatted string that defaults to empty.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPrice(
    @param:Json(name = "price")
    val price: Int?,
    @param:Json(name = "price_formatted")
    val formattedPrice: String = ""
)
