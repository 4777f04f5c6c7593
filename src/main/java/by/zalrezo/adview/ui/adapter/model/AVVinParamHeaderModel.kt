/*
 * Epoxy model for a header row above VIN parameters: it supplies only a layout and binds no data
 * to the base holder.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVVinParamHeaderModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.adview_vin_param_header_item
}
