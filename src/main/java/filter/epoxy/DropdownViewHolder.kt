/*
 * Binds a range-input filter row as a FilterSelectView that shows the item's name and current
 * value. It forwards two user actions to its Listener: clearing the field and tapping it. The
 * model's listener and filterItem are lateinit and must be set before bind. The holder looks up
 * the select view once, lazily, and replaces both handlers on every bind so they always refer to
 * the last bound item.
 */
package filter.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DropdownViewHolder : EpoxyModelWithHolder<DropdownViewHolder.RangeInputHolder>() {

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_range_input

    lateinit var listener: Listener

    lateinit var filterItem: FilterItem.RangeInput

    override fun bind(holder: RangeInputHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }


    interface Listener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onRangeInputClick(rangeInput: FilterItem.RangeInput)
    }

    class RangeInputHolder : EditTextEpoxyHolder() {

        private val selectView: FilterSelectView by lazy {
            selectView(this)
        }

        fun bindItem(filterItem: FilterItem.RangeInput, listener: Listener) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setOnClearListener(object : FilterSelectView.OnClearListener {
                override fun onClear() {
                    // Clearing reports the item's own parameterValue through onValueSelected, and
                    // the listener decides what that means.
                    listener.onValueSelected(filterItem.parameterValue)
                }
            })
            selectView.setOnClickListener(onSelectClick(listener, filterItem))
        }

        companion object {

            private fun selectView(holder: RangeInputHolder) =
                holder.itemView.findViewById<FilterSelectView>(R.id.select)

            private fun onSelectClick(listener: Listener, filterItem: FilterItem.RangeInput) =
                View.OnClickListener {
                    listener.onRangeInputClick(filterItem)
                }
        }
    }
}
