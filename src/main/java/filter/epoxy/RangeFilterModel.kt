/*
 * Shows a range filter row: bind gives the holder the item and listener, and the holder sets the
 * view's title and text from the item's name and value. Clearing the view sends the item's
 * parameterValue to onValueSelected. A tap sends the same value to onRangeSelected. filterItem and
 * listener are lateinit and must be set before bind.
 */
package filter.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RangeFilterModel : EpoxyModelWithHolder<RangeFilterModel.RangeFilterHolder>() {
    @EpoxyAttribute lateinit var filterItem: FilterItem.Range
    @EpoxyAttribute lateinit var listener: RangeFilterListener


    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_range
    override fun bind(holder: RangeFilterHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    class RangeFilterHolder: EditTextEpoxyHolder() {

        /**
         * Fetched from itemView on the first bindItem, then cached.
         */
        private val selectView by lazy { findSelectView() }

        private fun findSelectView(): FilterSelectView {
            return itemView.findViewById(R.id.select)
        }

        fun bindItem(
            filterItem: FilterItem.Range,
            listener: RangeFilterListener
        ) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setOnClearListener {
                listener.onValueSelected(filterItem.parameterValue)
            }
            // No tap spacing is applied here, so every tap reaches onRangeSelected.
            selectView.setOnClickListener {
                onRangeClick(listener, filterItem, it)
            }
        }

        /**
         * Passes filterItem.parameterValue straight to onRangeSelected, which takes a
         * ParameterValue.RangeValue, so a range item's value must be of that type. The tapped view
         * is ignored.
         */
        private fun onRangeClick(listener: RangeFilterListener, filterItem: FilterItem.Range, @Suppress(
            "UNUSED_PARAMETER"
        ) v: View) {
            listener.onRangeSelected(filterItem.parameterValue)
        }
    }

    interface RangeFilterListener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onRangeSelected(parameterValue: ParameterValue.RangeValue)
    }
}
