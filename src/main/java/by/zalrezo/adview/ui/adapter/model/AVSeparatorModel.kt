/*
 * Epoxy model for a separator row: it has no attributes and only gives Epoxy a layout to inflate
 * with the base holder.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVSeparatorModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.adview_separator_holder_item

}
