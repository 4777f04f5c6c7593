/*
 * Shows a FilterItem.CalendarRange as one row of an Epoxy list and sends its two gestures back to
 * a CalendarListener. On bind, the model passes its two attributes to CalendarHolder, which fills
 * a FilterSelectView with the item's name, its value and a calendar icon. A tap on the view passes
 * the whole item to onRangeClick, while the view's clear action passes the item's parameterValue
 * to onValueSelected.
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

abstract class CalendarInputModel : EpoxyModelWithHolder<CalendarInputModel.CalendarHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.CalendarRange

    @EpoxyAttribute
    lateinit var listener: CalendarListener

    override fun bind(holder: CalendarHolder) {
        super.bind(holder)
        // super.bind runs first, and then bindItem replaces the click and clear listeners, so a
        // recycled holder does not keep callbacks from the item it showed before.
        holder.bindItem(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_calendar_input

    class CalendarHolder : EditTextEpoxyHolder() {
        /**
         * The view is looked up by the select id inside the row on the first bindItem call, and
         * later binds of the same holder reuse it.
         */
        private val selectView: FilterSelectView by lazy { this.findSelectView() }

        fun bindItem(filterItem: FilterItem.CalendarRange, listener: CalendarListener) {
            selectView.setLeftIcon(R.drawable.filter_ic_calendar_several_dates)
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setOnClearListener(CalendarClearListener(listener, filterItem))
            selectView.setOnClickListener { notifyRangeClick(listener, filterItem, it) }
        }

        private class CalendarClearListener(
                private val listener: CalendarListener,
                private val filterItem: FilterItem.CalendarRange
        ) : FilterSelectView.OnClearListener {
            override fun onClear() {
                listener.onValueSelected(filterItem.parameterValue)
            }
        }

        companion object {
            private fun notifyRangeClick(listener: CalendarListener, filterItem: FilterItem.CalendarRange, view: View) {
                listener.onRangeClick(filterItem)
            }

            private fun CalendarHolder.findSelectView() = this.itemView.findViewById<FilterSelectView>(R.id.select)
        }
    }

    interface CalendarListener {
        fun onRangeClick(rangeInput: FilterItem.CalendarRange)
        fun onValueSelected(parameterValue: ParameterValue)
    }
}
