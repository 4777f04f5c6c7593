/*
 * Binds a FilterItem.Multiselect to a FilterSelectView row that shows the item's name and its
 * values text; this model sets no left icon. A tap goes through MultiselectClickListener, which
 * allows at most one call per 600 ms and passes the item's parameterValue to onListSelected, so
 * that value is typed as a ParameterValue.List. Clearing passes the same value to onValueSelected
 * as a plain ParameterValue. A new pair of listeners is attached on every bindFilter call.
 */
package filter.epoxy

import android.os.SystemClock
import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

/***
 * Модель обертка для Мультиселекта
 */
abstract class MultiselectModel : EpoxyModelWithHolder<MultiselectModel.MultiselectHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Multiselect

    @EpoxyAttribute
    lateinit var listener: MultiselectListener

    override fun bind(holder: MultiselectHolder) {
        super.bind(holder)
        holder.bindFilter(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_multiselect

    class MultiselectHolder : EditTextEpoxyHolder() {
        private val selectView: FilterSelectView by lazy { this.findSelectView() }
        fun bindFilter(filterItem: FilterItem.Multiselect, listener: MultiselectListener) {
            selectView.title = filterItem.name
            // The text is taken from the values field of the item, whereas the single-value rows
            // read value.
            selectView.setText(filterItem.values)
            selectView.setOnClearListener(MultiselectClearListener(listener, filterItem))
            selectView.setOnClickListener(
                    MultiselectClickListener(listener, filterItem)
            )
        }

        private class MultiselectClearListener(
                private val listener: MultiselectListener,
                private val filterItem: FilterItem.Multiselect
        ) : FilterSelectView.OnClearListener {
            override fun onClear() {
                // The item's parameterValue is handed back unchanged; what clearing means for the
                // filter is up to the listener.
                listener.onValueSelected(filterItem.parameterValue)
            }
        }

        private class MultiselectClickListener(
                private val listener: MultiselectListener,
                private val filterItem: FilterItem.Multiselect
        ) : View.OnClickListener {
            private val threshold: Long = 600L
            /**
             * This starts at 0 each time bind builds a new listener, so the first tap after any
             * rebind is passed on.
             */
            private var ref: Long = 0
            override fun onClick(view: View) {
                // prevent double click
                val currentTime = SystemClock.elapsedRealtime()
                // The gap is measured from the last tap that was passed on. With ref at 5 000,
                // taps at 5 300 and 5 550 are both dropped, while a tap at 5 600 passes (600 is
                // not below 600) and moves ref to 5 600.
                if (currentTime - ref < threshold) return
                listener.onListSelected(filterItem.parameterValue)
                // ref moves only after onListSelected returns, so if that call throws, ref keeps
                // its old value and the next tap is not throttled.
                ref = currentTime
            }
        }

        companion object {
            private fun MultiselectHolder.findSelectView() = this.itemView.findViewById<FilterSelectView>(R.id.select)
        }
    }

    interface MultiselectListener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onListSelected(parameterValue: ParameterValue.List)
    }
}
