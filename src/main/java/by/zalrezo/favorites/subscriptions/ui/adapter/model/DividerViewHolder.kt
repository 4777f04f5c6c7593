/*
 * Adds a static divider row to an Epoxy list: the model supplies only its layout, and its holder
 * binds no views or data.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model

import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DividerViewHolder : EpoxyModelWithHolder<DividerViewHolder.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.fs_divider_view

    class ViewHolder : BaseEpoxyHolder()
}
