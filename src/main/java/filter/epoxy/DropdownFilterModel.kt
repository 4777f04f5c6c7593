/*
 * Shows a dropdown filter row: bind passes the item, listener and an optional left icon to the
 * holder, which sets the view's title from name and its text from value. A clear action sends the
 * item's parameterValue to onValueSelected. A tap sends the item to onItemClicked, with taps
 * within 600 ms of the last accepted one ignored. filterItem and listener are lateinit, so they
 * must be set before bind.
 */
package filter.epoxy

import android.os.SystemClock
import androidx.annotation.DrawableRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DropdownFilterModel : EpoxyModelWithHolder<DropdownFilterModel.DropdownFilterHolder>() {

    @EpoxyAttribute lateinit var filterItem: FilterItem.Select
    @EpoxyAttribute lateinit var listener: DropdownFilterListener
    /**
     * Drawable resource for the left icon, -1 unless set, passed unchanged to setLeftIcon on every
     * bind.
     */
    @EpoxyAttribute @DrawableRes var iconResId: Int = -1

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_select
    override fun bind(holder: DropdownFilterHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener, iconResId)
    }

    class DropdownFilterHolder: EditTextEpoxyHolder() {

        /**
         * Resolved from itemView on the first bindItem and cached for the holder's lifetime.
         */
        private val selectView by lazy { findSelectView() }

        private fun findSelectView(): FilterSelectView {
            return itemView.findViewById(R.id.select)
        }

        fun bindItem(
            filterItem: FilterItem.Select,
            listener: DropdownFilterListener,
            iconResId: Int
        ) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setOnClearListener {
                listener.onValueSelected(filterItem.parameterValue)
            }
            // Local to this bind, so the spacing resets whenever the holder is rebound. Only
            // accepted taps update it, which means a burst of ignored taps does not extend the 600
            // ms window.
            var lastClickTime = 0L
            selectView.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // ignore repeated clicks within 600 ms
                if (elapsedRealtime - lastClickTime < 600L) return@setOnClickListener
                listener.onItemClicked(filterItem)
                lastClickTime = elapsedRealtime
            }
            // Called on every bind, so a recycled view always gets the icon of the item now bound.
            selectView.setLeftIcon(iconResId)
        }
    }

    interface DropdownFilterListener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onItemClicked(parameterValue: FilterItem.Select)
    }
}
