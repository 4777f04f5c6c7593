/*
 * Binds a checkbox filter row: the model renders its FilterItem.Checkbox into a SelectCheckbox and
 * reports each user toggle to its Listener, along with the item's ParameterValue.BoolValue. The
 * model's filterItem and listener are lateinit and are read in bind, so both must be set before
 * bind. The holder looks up the checkbox view once, lazily, and rebinds it on every bind.
 */
package filter.epoxy

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CheckboxViewHolder : EpoxyModelWithHolder<CheckboxViewHolder.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_checkbox

    lateinit var filterItem: FilterItem.Checkbox

    lateinit var listener: Listener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    interface Listener {
        fun onParameterChecked(
            isChecked: Boolean,
            parameterValue: ParameterValue.BoolValue
        )
    }

    class Holder : EditTextEpoxyHolder() {

        private val checkBox: SelectCheckbox by lazy {
            checkBox(this)
        }

        fun bindItem(filterItem: FilterItem.Checkbox, listener: Listener) {
            // Detaching first means any change event raised by setChecked below finds no listener,
            // so rebinding a recycled row does not report the previous item.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.setTitle(filterItem.name)
            checkBox.setChecked(filterItem.isChecked)
            checkBox.setOnCheckedChangeListener { isChecked ->
                notifyParameterChecked(filterItem, isChecked, listener)
            }
        }

        companion object {

            private fun checkBox(holder: Holder) =
                holder.itemView.findViewById<SelectCheckbox>(R.id.selectCheckbox)

            private fun notifyParameterChecked(
                filterItem: FilterItem.Checkbox,
                isChecked: Boolean,
                listener: Listener
            ) {
                listener.onParameterChecked(isChecked, filterItem.parameterValue)
            }
        }

    }

}
