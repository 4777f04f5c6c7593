/*
 * Epoxy model for one selectable cancellation reason: the controller sets its attributes, bind
 * hands them to CancellationReasonHolder, and a tap on the row reaches Listener.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

internal abstract class CancellationReasonModel : EpoxyModelWithHolder<CancellationReasonHolder>() {

    @EpoxyAttribute
    lateinit var cancellationReason: CancellationReason

    @EpoxyAttribute
    var isChecked: Boolean = false

    /**
     * DoNotHash stops a new listener instance from marking the model as changed, so only a change
     * to the reason or to isChecked makes Epoxy bind it again.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun bind(holder: CancellationReasonHolder) {
        super.bind(holder)
        holder.bind(cancellationReason, isChecked, listener)
    }

    override fun getDefaultLayout() = R.layout.delivery_cancellation_reason_view

    interface Listener {
        fun onChecked(cancellationReason: CancellationReason)
    }
}
