/*
 * Epoxy model for one action row, whose annotated attributes become setters on the generated
 * AdManagementModel_ and are passed unchanged to AdManagementHolder.bind.
 */
package by.zalrezo.adview.ui.action.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.action.OnActionItemClickListener
import by.zalrezo.adview.ui.action.entity.AdActionItem

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_edit_item_view)
abstract class AdManagementModel: EpoxyModelWithHolder<AdManagementHolder>() {
    @EpoxyAttribute
    lateinit var item: AdActionItem

    @EpoxyAttribute
    var showDivider = false

    @EpoxyAttribute
    lateinit var listener: OnActionItemClickListener

    /**
     * item and listener are lateinit, so both must be set on the model before Epoxy binds it, or
     * binding throws.
     */
    override fun bind(holder: AdManagementHolder) {
        super.bind(holder)
        holder.bind(item, showDivider, listener)
    }
}
