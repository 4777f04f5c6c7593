/*
 * Binds the search-by-title switch row. It is a SelectCheckbox whose title comes from a string
 * resource rather than from the item, whose state mirrors the FilterItem.Switch, and whose toggles
 * reach the Listener as a bare Boolean. filterItem and listener are lateinit and must be set
 * before bind.
 */
package filter.epoxy

import android.view.View
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import by.zalrezo.resources.R.string
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

abstract class FilterCheckboxSearchByTitleBaseModel : EpoxyModelWithHolder<FilterCheckboxSearchByTitleBaseModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_search_by_title

    lateinit var filterItem: FilterItem.Switch

    lateinit var listener: Listener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    interface Listener {
        fun onChecked(isChecked: Boolean)
    }

    class Holder : EditTextEpoxyHolder() {

        /**
         * Looked up from itemView once, on first use.
         */
        private val checkBox: SelectCheckbox by lazy { checkBox(itemView) }

        fun bindItem(filterItem: FilterItem.Switch, listener: Listener) {
            // Cleared before setChecked so that restoring a recycled row's state does not reach
            // the previous row's listener.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.setTitle(context.getString(string.filter_search_by_title))
            // The box shows the item's isChecked.
            checkBox.setChecked(filterItem.isChecked)
            checkBox.setOnCheckedChangeListener { isChecked ->
                notifyChecked(listener, isChecked)
            }
        }

        companion object {

            private fun checkBox(view: View) = view.findViewById<SelectCheckbox>(R.id.selectCheckbox)

            private fun notifyChecked(listener: Listener, isChecked: Boolean) {
                listener.onChecked(isChecked)
            }
        }

    }

}
