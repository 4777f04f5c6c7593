/*
 * Builds the Epoxy list for one participant type. A FAQ item always comes first, followed by one
 * order item per stored order, and every item is wired to the same listener. setOrders replaces
 * the stored copy and requests a rebuild, which Epoxy carries out through buildModels.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter

import com.airbnb.epoxy.EpoxyController
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType
import by.zalrezo.feature.delivery.orders.content.model.OrderItem as Order
import by.zalrezo.feature.delivery.orders.content.ui.adapter.model.DeliveryFaqModel
import by.zalrezo.feature.delivery.orders.content.ui.adapter.model.DeliveryOrderModel
import by.zalrezo.feature.delivery.orders.content.ui.adapter.model.deliveryFaq
import by.zalrezo.feature.delivery.orders.content.ui.adapter.model.deliveryOrder

class MyOrdersEpoxyController(
    private val listener: Listener,
    private val participantType: DeliveryOrderType
) : EpoxyController() {

    /**
     * Changed only by setOrders and read by buildModels.
     */
    private val orders = arrayListOf<Order>()

    var showFooterProgress: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        deliveryFaq {
            id("faq" + participantType.name)
            listener(listener)
            participantType(participantType)
        }

        orders.forEachIndexed { index, order ->
            deliveryOrder {
                // The id joins the index, order id, ad id and status, so a status change gives the
                // row a new id.
                id(index.toString() + order.orderId + order.ad.id + order.status)
                orderItem(order)
                participantType(participantType)
                listener(listener)
            }
        }
    }

    fun setOrders(pendingOrders: List<Order>) {
        orders.clear()
        orders.addAll(pendingOrders)
        requestModelBuild()
    }

    interface Listener : DeliveryOrderModel.Listener,
        DeliveryFaqModel.Listener
}
