/*
 * Epoxy model for a select row that shows a title and a count of selected types. A click passes
 * the item to the listener, and both lateinit fields must be set before bind.
 */
package app.settings.melvotia

import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder
import melvotia.MelvoTiaItem

abstract class SelectModel : EpoxyModelWithHolder<SelectModel.SelectViewHolder>() {
    public override fun getDefaultLayout() = R.layout.settings_view_payment_shipping_select

    lateinit var item: MelvoTiaItem.Select

    lateinit var listener: SelectListener

    override fun bind(holder: SelectViewHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    class SelectViewHolder : EditTextEpoxyHolder() {
        private val select by bindViewById<SelectView>(R.id.select)

        fun bind(item: MelvoTiaItem.Select, listener: SelectListener) {
            // item.title is a string resource id, resolved through the select view's context.
            select.setTitle(select.context.getString(item.title))
            // item.selected is the format argument of the selected-types string resource.
            select.setText(select.context.getString(by.zalrezo.resources.R.string.settings_payment_shipping_types_selected, item.selected))
            select.setOnClickListener { listener.onSelect(item) }
        }
    }

    interface SelectListener {
        fun onSelect(item: MelvoTiaItem.Select)
    }
}
