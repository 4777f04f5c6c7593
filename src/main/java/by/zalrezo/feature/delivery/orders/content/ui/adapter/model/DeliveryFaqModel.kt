/*
 * Epoxy model for the delivery FAQ row. It holds the listener and the participant type as
 * attributes and hands both to DeliveryFaqHolder.bind each time Epoxy binds the row.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.content.interactor.Type
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DeliveryFaqModel : EpoxyModelWithHolder<DeliveryFaqHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var participantType: Type

    override fun bind(holder: DeliveryFaqHolder) {
        super.bind(holder)
        // Both lateinit attributes must be set before binding, or reading them throws.
        holder.bind(participantType, listener)
    }

    override fun getDefaultLayout() = R.layout.delivery_faq_model_view

    interface Listener {
        fun onDeliveryFaqClick(participantType: Type)
    }
}
