/*
 * One page of orders and the cursor for fetching the next page.
 */
package by.zalrezo.feature.delivery.orders.content.interactor

import by.zalrezo.feature.delivery.orders.content.model.OrderItem

class OrdersData(
    val orders: List<OrderItem>,
    val nextPage: String?
)
