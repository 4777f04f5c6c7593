/*
 * Epoxy model for one delivery order row. It carries the order, listener and participant type as
 * attributes and passes them to DeliveryOrderHolder.bind. On unbind it calls the holder's clear,
 * so state set in one bind does not carry into the next use of the view.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.content.interactor.Type
import by.zalrezo.feature.delivery.orders.content.model.OrderItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DeliveryOrderModel : EpoxyModelWithHolder<DeliveryOrderHolder>() {

    @EpoxyAttribute
    lateinit var orderItem: OrderItem

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var participantType: Type

    override fun bind(holder: DeliveryOrderHolder) {
        super.bind(holder)
        holder.bind(orderItem, participantType, listener)
    }

    override fun unbind(holder: DeliveryOrderHolder) {
        super.unbind(holder)
        holder.clear()
    }

    override fun getDefaultLayout() = R.layout.delivery_order_item

    /**
     * Callbacks the hosting screen implements for row taps, support taps and the seller's approve
     * and cancel taps.
     */
    interface Listener {
        fun onOrderClick(orderItem: OrderItem)
        fun onCustomerSupportClick()
        fun onDeliveryCancelClick(orderItem: OrderItem)
        fun onDeliveryApproveClick(orderItem: OrderItem)
    }
}
