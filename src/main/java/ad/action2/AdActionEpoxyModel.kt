/*
 * Epoxy model for one ad action row; on bind it hands its item, divider flag and listener to an
 * AdActionView holder.
 */
package ad.action2

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.action.entity.AdActionItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AdActionEpoxyModel : EpoxyModelWithHolder<AdActionView>() {

    @EpoxyAttribute
    lateinit var item: AdActionItem

    @EpoxyAttribute
    var showDivider: Boolean = false

    /**
     * Left out of equals and hashCode, so a fresh listener instance alone does not make Epoxy
     * treat the row as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: AdActionView.ActionListener

    override fun getDefaultLayout(): Int = R.layout.adview_edit_item_view

    override fun bind(holder: AdActionView) {
        super.bind(holder)

        holder.bindItem(
            item = item,
            showDivider = showDivider,
            listener = listener,
        )
    }
}
