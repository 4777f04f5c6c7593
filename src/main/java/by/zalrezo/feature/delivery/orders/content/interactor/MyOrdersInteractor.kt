package by.zalrezo.feature.delivery.orders.content.interactor

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.backend.entity.orders.OrdersCounter
import by.zalrezo.feature.delivery.orders.content.model.OrderItem
import io.reactivex.Single

internal class MyOrdersInteractor(
    private val deliveryApi: DeliveryApi,
    private val ordersConverter: OrderItem.Converter
)  {

    /**
     * The enum name is lowercased for the request, so SELLER is sent as "seller"; a null nextPage
     * loads the first page.
     */
    fun loadOrders(type: Type, nextPage: String? = null): Single<OrdersData> {
        return deliveryApi.getOrders(type.name.toLowerCase(), nextPage)
            .map { ordersResponse ->
                OrdersData(
                    ordersResponse.orders.map { ordersConverter.from(it) },
                    ordersResponse.infiniteScroll.nextCursor
                )
            }
    }

    fun getNewOrdersCounter(): Single<OrdersCounter> = deliveryApi.getOrdersCounter()
}
