package by.zalrezo.feature.delivery.backend.entity.orders

import q10.g
import q10.i_2

/**
 * Both fields are required in the JSON; the generated adapter fails on a missing or null value.
 */
@i_2(generateAdapter = true)
data class MyOrdersEntityBE(
    @g(name = "orders") val orders: List<Order>,
    @g(name = "infinite_scroll") val infiniteScroll: InfiniteScroll,
)
