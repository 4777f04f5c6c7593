/*
 * Epoxy model for a divider row with no attributes; binding only inflates settings_view_divider,
 * and its empty holder binds no views.
 */
package by.zalrezo.settings.ui.adapter.viewholder

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DividerViewHolder : EpoxyModelWithHolder<DividerViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.settings_view_divider

    class ViewHolder : BaseEpoxyHolder()
}
