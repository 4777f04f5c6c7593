/*
 * An Epoxy model with no attributes and an empty holder; it only inflates the promo placeholder
 * layout.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import by.zalrezo.menu.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PromoPlaceholderViewHolder : EpoxyModelWithHolder<PromoPlaceholderViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.menu_view_promo_placeholder

    class ViewHolder : BaseEpoxyHolder()
}
