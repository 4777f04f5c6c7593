/*
 * Epoxy model for one VIN parameter row: it passes the text and its verified flag to
 * VinParamHolder on bind.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVVinParamModel : EpoxyModelWithHolder<VinParamHolder>() {

    @EpoxyAttribute
    lateinit var paramText: String

    /**
     * Defaults to true, so a row counts as verified unless the builder sets false.
     */
    @EpoxyAttribute
    var verified: Boolean = true

    override fun bind(holder: VinParamHolder) {
        super.bind(holder)
        holder.bind(paramText, verified)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_vin_param_holder_item
}
