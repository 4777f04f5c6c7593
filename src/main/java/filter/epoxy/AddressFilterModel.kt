/*
 * Shows an address filter row: bind hands the model's filterItem and listener to the holder, which
 * fills a FilterSelectView with the item's title and address. Clearing the view reports the item's
 * parameterValue through onValueSelected. Tapping it reports the whole item through onItemClicked,
 * but only if 600 ms have passed since the last accepted tap. Both attributes are lateinit and
 * must be assigned before bind runs.
 */
package filter.epoxy

import android.os.SystemClock
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AddressFilterModel : EpoxyModelWithHolder<AddressFilterModel.AddressFilterHolder>() {
    @EpoxyAttribute lateinit var filterItem: FilterItem.Address
    @EpoxyAttribute lateinit var listener: AddressFilterListener


    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_address
    override fun bind(holder: AddressFilterHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    class AddressFilterHolder: EditTextEpoxyHolder() {

        /**
         * Looked up in itemView once, on the first bindItem, and reused on every later bind of
         * this holder.
         */
        val selectView by lazy { findSelectView() }

        private fun findSelectView(): FilterSelectView {
            return itemView.findViewById(R.id.select)
        }

        fun bindItem(
            filterItem: FilterItem.Address,
            listener: AddressFilterListener
        ) {
            selectView.title = filterItem.title
            selectView.setText(filterItem.address)
            selectView.setOnClearListener {
                listener.onValueSelected(filterItem.parameterValue)
            }
            // Each bind starts a new counter at 0, captured by the new click lambda. It moves only
            // on an accepted tap: taps at 1000 ms and then 1400 ms give 400 < 600, so the second
            // is dropped, while a tap at 1700 ms passes.
            var lastClickTime = 0L
            selectView.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // ignore repeated clicks within 600 ms
                if (elapsedRealtime - lastClickTime < 600L) return@setOnClickListener
                listener.onItemClicked(filterItem)
                lastClickTime = elapsedRealtime
            }
        }
    }

    interface AddressFilterListener {
        fun onItemClicked(parameterValue: FilterItem.Address)
        fun onValueSelected(parameterValue: ParameterValue)
    }
}
