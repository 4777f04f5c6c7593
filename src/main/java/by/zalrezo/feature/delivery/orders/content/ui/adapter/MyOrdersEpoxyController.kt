package by.zalrezo.feature.delivery.orders.content.ui.adapter

import com.airbnb.epoxy.EpoxyController
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType
import o8.Order
import p8.OrderActionsModel
import p8.OrderSummaryModel
import p8.faqHeader
import p8.orderModel

class MyOrdersEpoxyController(
    private val listener: Listener,
    private val participantType: DeliveryOrderType
) : EpoxyController() {

    private val orders = arrayListOf<Order>()

    /**
     * Setting this triggers a model rebuild, even if the value is unchanged.
     */
    var showFooterProgress: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        // The header id depends only on the participant type, so it stays stable across rebuilds.
        faqHeader {
            id("faq" + participantType.name)
            listener(listener)
            participantType(participantType)
        }

        orders.forEachIndexed { index, order ->
            orderModel {
                // The index is part of the id, so equal orders at different positions get distinct
                // ids. Changing the status also changes the id, so the item is rebuilt.
                id(index + order.id + order.adId + order.status)
                order(order)
                participantType(participantType)
                listener(listener)
            }
        }
    }

    /**
     * The list is copied into the controller's own list, so later changes to the caller's list are
     * not seen until setOrders is called again.
     */
    fun setOrders(pendingOrders: List<Order>) {
        orders.clear()
        orders.addAll(pendingOrders)
        requestModelBuild()
    }

    interface Listener : OrderActionsModel.ActionListener,
        OrderSummaryModel.SummaryListener
}
