/*
 * Holds the order ID and order number read from the JSON keys order_id and order_number.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIDResponse(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "order_number") val orderNumber: String
)
