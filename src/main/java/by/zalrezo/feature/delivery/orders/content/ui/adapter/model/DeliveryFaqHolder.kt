/*
 * Fills the delivery FAQ row: it picks the seller or buyer text by participant type and sends row
 * taps to the listener with that same type.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import android.widget.TextView
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.content.interactor.Type
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class DeliveryFaqHolder : BaseEpoxyHolder() {
    private val deliveryFaq: TextView by bindView(R.id.deliveryFaq)

    fun bind(type: Type, listener: DeliveryFaqModel.Listener) {
        // Any type other than SELLER falls back to the buyer text.
        val decoratorResId = if (type == Type.SELLER) R.string.delivery_faq_info_seller else R.string.delivery_faq_info_buyer
        deliveryFaq.text = context.getString(decoratorResId)
        itemView.setOnClickListener { listener.onDeliveryFaqClick(type) }
    }
}
