/*
 * Shows a category filter as a SelectView row with its title, its current value and a right arrow,
 * and forwards the row's taps to a Listener. Tapping the row asks to open the category for the
 * item's parameterValue, and clearing the row asks to delete that value.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FilterCategoryViewHolder : EpoxyModelWithHolder<FilterCategoryViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener
    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Category

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_category

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        /**
         * The layout root itself must be a SelectView; any other root makes the first access throw
         * ClassCastException.
         */
        val select: SelectView by lazy { itemView as SelectView }

        fun bind(filterItem: FilterItem.Category, listener: Listener) {
            select.setTitle(filterItem.name)
            select.setText(filterItem.value)
            select.setRightIcon(R.drawable.filter_feature_filter_ic_arrow_right)
            // Both listeners are set again on every bind, so a recycled row reports the item it
            // now shows.
            select.setOnClickListener {
                listener.onCategoryClick(filterItem.parameterValue)
            }
            select.setOnClearListener { listener.onDeleteValue(filterItem.parameterValue) }
        }
    }

    interface Listener {
        fun onCategoryClick(parameterValue: ParameterValue.Single)
        fun onDeleteValue(parameterValue: ParameterValue)
    }
}
