/*
 * Moshi model for the orders count body, holding one required integer.
 */
package by.zalrezo.orders.base.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersCounterResponse(
    @Json(name = "count")
    val count: Int
)
