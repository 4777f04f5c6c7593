/*
 * Defines the numbered info row model, whose text and divider flag are Epoxy attributes handed to
 * the holder on each bind.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model

import by.zalrezo.feature.delivery.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class NumberedInfoModel : EpoxyModelWithHolder<NumberedInfoHolder>() {

    /**
     * This is lateinit, so binding a model whose infoText was never set throws.
     */
    @EpoxyAttribute lateinit var infoText: String
    @EpoxyAttribute var useDivider: Boolean = false

    override fun bind(holder: NumberedInfoHolder) {
        super.bind(holder)
        holder.bind(infoText, useDivider)
    }

    override fun getDefaultLayout(): Int = R.layout.delivery_numbered_info_view
}
