/*
 * Declares the Epoxy model for a checked-info row; Epoxy generates its subclass, and bind passes
 * infoText and useDivider to CheckedInfoHolder.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model

import by.zalrezo.feature.delivery.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CheckedInfoModel : EpoxyModelWithHolder<CheckedInfoHolder>() {

    /**
     * infoText is lateinit, so it must be set before bind runs or reading it throws.
     */
    @EpoxyAttribute
    lateinit var infoText: String

    @EpoxyAttribute
    var useDivider: Boolean = false

    override fun bind(holder: CheckedInfoHolder) {
        super.bind(holder)
        holder.bind(infoText, useDivider)
    }

    override fun getDefaultLayout(): Int = R.layout.delivery_checked_info_view
}
