/*
 * Pairs a page of orders with the InfiniteScroll cursors read from "infinite_scroll"; both fields
 * are required.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyOrdersEntityBE(
    @Json(name = "orders") val orders: List<Order>,
    @Json(name = "infinite_scroll") val infiniteScroll: InfiniteScroll,
)
