/*
 * Epoxy model for a static responsibility notice row: it supplies only a layout and binds no data
 * to the base holder.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVResponsibilityModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.adview_responsibility_holder_item

}
