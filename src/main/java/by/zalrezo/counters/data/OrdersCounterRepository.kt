package by.zalrezo.counters.data

import by.zalrezo.orders.base.backend.OrdersCounterApi

/**
 * The number of the user's delivery orders; a failed request throws to the caller.
 */
class OrdersCounterRepository(private val api: OrdersCounterApi) {

    suspend fun getOrdersCounter(): Int = api.getCount().count
}
