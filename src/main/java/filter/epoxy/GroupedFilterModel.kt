/*
 * Binds a FilterItem.MultipleFilters to a FilterSelectView row that shows the item's title, its
 * label and an icon the item supplies. Taps go through ThrottledClickListener, which passes the
 * item to onItemClick at most once per 600 ms window. The clear action passes the whole item to
 * onClear. Both listeners are built again on every bindFilter call, so the throttle state belongs
 * to one binding of one item and starts fresh after each rebind.
 */
package filter.epoxy

import android.os.SystemClock
import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

/***
 * Модель-обертка для сгруппированых параметров
 */
abstract class GroupedFilterModel : EpoxyModelWithHolder<GroupedFilterModel.GroupedHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.MultipleFilters

    @EpoxyAttribute
    lateinit var listener: GroupedListener

    override fun bind(holder: GroupedHolder) {
        super.bind(holder)
        holder.bindFilter(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_grouped

    class GroupedHolder : EditTextEpoxyHolder() {
        private val selectView: FilterSelectView by lazy { this.findSelectView() }
        /**
         * Unlike the single-value rows, this one shows title and label instead of name and value,
         * and both callbacks receive the whole item.
         */
        fun bindFilter(filterItem: FilterItem.MultipleFilters, listener: GroupedListener) {
            selectView.title = filterItem.title
            selectView.setText(filterItem.label)
            selectView.setOnClearListener(GroupedClearListener(listener, filterItem))
            selectView.setOnClickListener(
                    ThrottledClickListener(listener, filterItem)
            )
            // The icon comes from the item rather than a fixed drawable, so each grouped row can
            // show its own.
            selectView.setLeftIcon(filterItem.icon)
        }

        private class GroupedClearListener(
                private val listener: GroupedListener,
                private val filterItem: FilterItem.MultipleFilters
        ) : FilterSelectView.OnClearListener {
            override fun onClear() {
                listener.onClear(filterItem)
            }
        }

        private class ThrottledClickListener(
                private val listener: GroupedListener,
                private val filterItem: FilterItem.MultipleFilters
        ) : View.OnClickListener {
            /**
             * The minimum gap, in milliseconds of SystemClock.elapsedRealtime, between two clicks
             * that are passed on.
             */
            private val threshold: Long = 600L
            /**
             * The time of the last click that was passed on. Starting at 0 lets the first tap
             * through in practice, because elapsedRealtime counts from boot.
             */
            private var ref: Long = 0
            override fun onClick(view: View) {
                // prevent double click
                val currentTime = SystemClock.elapsedRealtime()
                // Example: a click at 10 000 fires and sets ref. One at 10 400 is dropped (400 <
                // 600) and does not move ref. One at 10 700 fires (700 ≥ 600). Dropped clicks
                // never extend the window.
                if (currentTime - ref < threshold) return
                listener.onItemClick(filterItem)
                // ref is updated only after onItemClick returns, so if the callback throws, ref
                // keeps its old value and the next tap is not throttled.
                ref = currentTime
            }
        }

        companion object {
            private fun GroupedHolder.findSelectView() = this.itemView.findViewById<FilterSelectView>(R.id.select)
        }
    }

    interface GroupedListener {
        fun onClear(filterItem: FilterItem.MultipleFilters)
        fun onItemClick(filterItem: FilterItem.MultipleFilters)
    }
}
