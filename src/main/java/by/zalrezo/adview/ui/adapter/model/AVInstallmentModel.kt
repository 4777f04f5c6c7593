/*
 * Epoxy model for an installment row that passes its type and listener to InstallmentHolder on
 * bind for tap handling. Its visibility callback reports the row through the same listener, so
 * Listener carries both tap events and a shown event, each tagged with the type.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.halva.InstallmentView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState

@EpoxyModelClass(layout = R.layout.adview_installment_holder_item)
abstract class AVInstallmentModel : EpoxyModelWithHolder<InstallmentHolder>() {
    interface Listener {
        fun onInstallmentClick(type: InstallmentView.Companion.TYPE)
        fun onInstallmentInfoClick(type: InstallmentView.Companion.TYPE)
        fun onInstallmentVisible(type: InstallmentView.Companion.TYPE)
    }

    @EpoxyAttribute
    lateinit var listener: Listener

    /**
     * Passed with every listener call, so one listener can tell rows of different types apart.
     */
    @EpoxyAttribute
    lateinit var installmentType: InstallmentView.Companion.TYPE

    override fun bind(holder: InstallmentHolder) {
        super.bind(holder)
        holder.bind(installmentType, listener)
    }

    /**
     * Reports the installment as shown once the item is fully visible.
     */
    override fun onVisibilityStateChanged(@VisibilityState.Visibility visibilityState: Int, holder: InstallmentHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only a full impression counts; other states such as VISIBLE or FOCUSED_VISIBLE are
        // ignored, and Epoxy sends these states only when a visibility tracker is attached.
        if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            listener.onInstallmentVisible(installmentType)
        }

    }
}
