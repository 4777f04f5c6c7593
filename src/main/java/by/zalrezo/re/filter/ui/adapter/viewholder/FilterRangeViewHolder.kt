/*
 * Renders a range filter entry as an Epoxy model. The model holds a FilterItem.Range and a
 * Listener and passes both to its holder on bind. The holder fills a SelectView with the item's
 * name and value, and sends clear and click events back to the listener with the item's parameter
 * value.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterRangeViewHolder : EpoxyModelWithHolder<FilterRangeViewHolder.ViewHolder>() {

    /**
     * Both lateinit fields must be set before Epoxy calls bind, or reading them throws.
     */
    lateinit var filterItem: FilterItem.Range
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int {
        return R.layout.filter_view_filter_range
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        /**
         * Looked up on first use, after itemView exists, and reused on later binds.
         */
        private val selectView: SelectView by lazy {
            itemView.findViewById<SelectView>(R.id.select)
        }

        fun bind(filterItem: FilterItem.Range, listener: Listener) {
            selectView.setTitle(filterItem.name)
            selectView.setText(filterItem.value)
            selectView.setOnClearListener {
                listener.onDeleteValue(filterItem.parameterValue)
            }
            selectView.setOnClickListener {
                listener.onRangeClicked(filterItem.parameterValue)
            }
        }
    }

    interface Listener {

        fun onDeleteValue(parameterValue: ParameterValue)
        fun onRangeClicked(parameterValue: ParameterValue.Range)
    }
}
