/*
 * Renders a range-input filter row as an Epoxy model. bind fills the holder's SelectView with the
 * item's name and value, sends a clear to onDeleteValue with the item's parameter, and sends a
 * click to onRangeInput with the whole item. There is no unbind override, and the click handler is
 * a plain view listener that each bind replaces.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterRangeInputViewHolder : EpoxyModelWithHolder<FilterRangeInputViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.filter_view_filter_range_input

    lateinit var filterItem: FilterItem.RangeInput
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val selectView: SelectView by lazy { itemView.findViewById<SelectView>(R.id.select) }

        fun bind(filterItem: FilterItem.RangeInput, listener: Listener) {
            selectView.setTitle(filterItem.name)
            selectView.setText(filterItem.value)
            selectView.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onDeleteValue(filterItem.parameterValue)
                }
            })
            // setOnClickListener replaces any listener set by an earlier bind, so a recycled view
            // only reports clicks for the item bound last.
            selectView.setOnClickListener { listener.onRangeInput(filterItem) }
        }
    }

    interface Listener {
        fun onRangeInput(rangeInput: FilterItem.RangeInput)
        fun onDeleteValue(parameterValue: ParameterValue)
    }
}
