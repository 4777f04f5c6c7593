/*
 * Shows a select row whose choice is made elsewhere, using its own layout. bind forwards the item,
 * listener and left icon to the holder. The holder shows the item's name and value and wires two
 * actions: clear, which sends parameterValue to onValueSelected, and tap, which sends the whole
 * item to onItemClicked. A tap is dropped when it comes less than 600 ms after the last accepted
 * one. The lateinit attributes must be assigned before bind.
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

abstract class ExternalSelectFilterModel : EpoxyModelWithHolder<ExternalSelectFilterModel.ExternalSelectHolder>() {

    @EpoxyAttribute lateinit var filterItem: FilterItem.SelectExternal
    @EpoxyAttribute lateinit var listener: ExternalSelectListener
    /**
     * -1 when no icon is given; this value reaches setLeftIcon as is.
     */
    @EpoxyAttribute @DrawableRes
    var iconResId: Int = -1

    override fun getDefaultLayout(): Int = R.layout.filter_view_select_external_viewholder
    override fun bind(holder: ExternalSelectHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener, iconResId)
    }

    class ExternalSelectHolder: EditTextEpoxyHolder() {

        /**
         * Found once through itemView on first use, then reused across binds of this holder.
         */
        private val selectView by lazy { findSelectView() }

        private fun findSelectView(): FilterSelectView {
            return itemView.findViewById(R.id.select)
        }

        fun bindItem(
            filterItem: FilterItem.SelectExternal,
            listener: ExternalSelectListener,
            iconResId: Int
        ) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setOnClearListener {
                listener.onValueSelected(filterItem.parameterValue)
            }
            // Starts at 0 on each bind. Because elapsedRealtime counts from boot, the first tap
            // passes once more than 600 ms have elapsed since boot. Later taps pass only when at
            // least 600 ms have gone by since the previous accepted one.
            var lastClickTime = 0L
            selectView.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // ignore repeated clicks within 600 ms
                if (elapsedRealtime - lastClickTime < 600L) return@setOnClickListener
                listener.onItemClicked(filterItem)
                lastClickTime = elapsedRealtime
            }
            selectView.setLeftIcon(iconResId)
        }
    }

    interface ExternalSelectListener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onItemClicked(parameterValue: FilterItem.SelectExternal)
    }
}
