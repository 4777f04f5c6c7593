/*
 * Epoxy model for a payment link row: bind passes the shared listener and the link to
 * CreditHolder, which wires the clicks. The same listener also hears when the row is fully on
 * screen. Both attributes are lateinit, so the generated builder must set them before the model is
 * bound or its visibility changes.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.PaymentLinkAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState

@EpoxyModelClass
internal abstract class AVPaymentLinkModel : EpoxyModelWithHolder<CreditHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var creditLink: PaymentLinkAV

    override fun bind(holder: CreditHolder) {
        super.bind(holder)
        holder.bind(listener, creditLink)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_payment_link_holder_item

    override fun onVisibilityStateChanged(visibilityState: Int, view: CreditHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
        // Partial visibility states are ignored. The callback fires each time this state is
        // reported, not once per model.
        if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            listener.onPaymentVisible(creditLink)
        }
    }

    interface Listener {

        fun onPaymentVisible(paymentLink: PaymentLinkAV)

        fun onPaymentClick(paymentLink: PaymentLinkAV)

        fun onPaymentInfoClick(paymentLink: PaymentLinkAV)

    }
}
