/*
 * Epoxy model for the payment header row that passes its advert count to the holder on bind.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import by.zalrezo.feature.vas.limits.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.limits_vas_payment_header)
abstract class VasPaymentHeaderModel : EpoxyModelWithHolder<VasPaymentHeaderHolder>() {

    /**
     * Defaults to 0 when the controller does not set it, and the holder then renders a count of 0.
     */
    @EpoxyAttribute
    var advertsAmount: Int = 0

    override fun bind(holder: VasPaymentHeaderHolder) {
        super.bind(holder)
        holder.bind(advertsAmount)
    }

    override fun getDefaultLayout(): Int = R.layout.limits_vas_payment_header
}
