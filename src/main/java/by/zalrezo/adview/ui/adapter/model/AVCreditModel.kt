/*
 * Epoxy model for the credit or lease block. On bind it hands the listener, the link and the lease
 * flag to CreditHolder. It also tells the listener when the block becomes fully visible.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState

@EpoxyModelClass
abstract class AVCreditModel : EpoxyModelWithHolder<CreditHolder>() {
    /**
     * listener and link are lateinit, so both must be set before bind or any visibility callback
     * runs.
     */
    @EpoxyAttribute
    lateinit var listener: Listener
    @EpoxyAttribute
    lateinit var link: String
    @EpoxyAttribute
    var isLease: Boolean = false

    override fun bind(holder: CreditHolder) {
        super.bind(holder)
        holder.bind(listener, link, isLease)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_credit_holder_item

    override fun onVisibilityStateChanged(visibilityState: Int, view: CreditHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
        // Scrolling the block away and back can report full visibility again, so onCreditVisible
        // may be called more than once.
        if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            listener.onCreditVisible()
        }
    }

    interface Listener {
        fun onCreditClick(link: String)
        fun onCreditVisible()
    }
}
