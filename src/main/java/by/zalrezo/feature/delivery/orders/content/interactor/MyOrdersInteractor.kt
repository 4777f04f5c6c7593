/*
 * Loads one page of the user's seller or buyer orders from DeliveryApi, converts each one to an
 * OrderItem, and returns them with the cursor for the next page; it also fetches the new-orders
 * counter.
 */
package by.zalrezo.feature.delivery.orders.content.interactor

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.backend.entity.orders.OrdersCounter
import by.zalrezo.feature.delivery.orders.content.model.OrderItem

class MyOrdersInteractor(
    private val deliveryApi: DeliveryApi,
    private val ordersConverter: OrderItem.Converter
)  {

    suspend fun loadOrders(type: Type, nextPage: String? = null): OrdersData {
        // The enum name is sent in lowercase, so SELLER goes to the API as seller.
        return deliveryApi.getOrders(type.name.lowercase(), nextPage)
            .let { ordersResponse ->
                OrdersData(
                    ordersResponse.orders.map { ordersConverter.from(it) },
                    ordersResponse.infiniteScroll.nextCursor
                )
            }
    }

    suspend fun getNewOrdersCounter(): OrdersCounter = deliveryApi.getOrdersCounter()
}
