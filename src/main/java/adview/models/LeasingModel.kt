/*
 * Epoxy model that pairs a LeasingLink with a LeasingListener. Bind hands both to LeasingHolder,
 * and visibility callbacks report the link as viewed.
 */
package adview.models

import adview.model.Link
import by.zalrezo.adview.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LeasingModel : EpoxyModelWithHolder<LeasingHolder>() {
    @EpoxyAttribute
    lateinit var listener: LeasingListener

    @EpoxyAttribute
    lateinit var leasingLink: Link.LeasingLink

    override fun getDefaultLayout(): Int {
        return R.layout.adview_leasing_item
    }

    override fun bind(holder: LeasingHolder) {
        super.bind(holder)
        holder.bind(listener, leasingLink)
    }


    override fun onVisibilityStateChanged(visibilityState: Int, view: LeasingHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
        // Only state 4 triggers the report. There is no shown flag, so it fires again each time
        // this callback arrives with state 4.
        if (visibilityState == 4) {
            listener.onLeasingLinkViewed(leasingLink)
        }
    }

    interface LeasingListener {
        fun onLeasingLinkClicked(paymentLink: Link)
        fun onLeasingLinkViewed(paymentLink: Link)
    }
}
