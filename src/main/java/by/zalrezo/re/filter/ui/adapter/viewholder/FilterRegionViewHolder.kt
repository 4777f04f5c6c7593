/*
 * Shows a region filter entry as an Epoxy model whose holder treats the whole inflated layout as a
 * SelectView. The holder fills it with the item's name and value, a geotag icon on the left and an
 * arrow on the right. A click hands the whole FilterItem.Region to the listener, while clearing
 * hands over only its parameter value.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterRegionViewHolder : EpoxyModelWithHolder<FilterRegionViewHolder.ViewHolder>() {

    lateinit var listener: Listener
    lateinit var filterItem: FilterItem.Region

    override fun getDefaultLayout(): Int {
        return R.layout.filter_view_filter_region
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        val select: SelectView by lazy {
            // The cast assumes the layout's root view is a SelectView; any other root throws
            // ClassCastException on first access.
            itemView as SelectView
        }

        fun bind(filterItem: FilterItem.Region, listener: Listener) {
            select.setTitle(filterItem.name)
            select.setText(filterItem.value)
            select.setLeftIcon(R.drawable.ic_geotag_24dp)
            select.setRightIcon(R.drawable.filter_feature_filter_ic_arrow_right)

            select.setOnClickListener {
                listener.onRegionClick(filterItem)
            }
            select.setOnClearListener {
                listener.onDeleteValue(filterItem.parameterValue)
            }
        }
    }

    interface Listener {

        fun onRegionClick(filterItem: FilterItem.Region)
        fun onDeleteValue(parameterValue: ParameterValue)
    }

}
