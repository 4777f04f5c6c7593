/*
 * Epoxy model for the free-text cancellation reason field; bind passes the listener to
 * CancellationReasonTextInputHolder, which reports the typed text through onReasonChanged.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import by.zalrezo.feature.delivery.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

internal abstract class CancellationReasonTextInputModel : EpoxyModelWithHolder<CancellationReasonTextInputHolder>() {

    /**
     * Not hashed, so swapping in a new listener does not rebind the input; it must be set before
     * bind runs.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun bind(holder: CancellationReasonTextInputHolder) {
        super.bind(holder)
        holder.bind(listener)
    }

    override fun getDefaultLayout() = R.layout.delivery_cancellation_reason_input_view

    interface Listener {
        fun onReasonChanged(text: String)
    }
}
