/*
 * Shows one boolean filter parameter as a checkbox titled with the item's name and reports each
 * toggle along with that item's ParameterValue.Bool. The model passes its item and listener to the
 * ViewHolder on every bind, which finds the SelectCheckbox lazily. The ViewHolder then detaches
 * the old callback, applies title and state, and attaches a new callback.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FilterCheckboxViewHolder : EpoxyModelWithHolder<FilterCheckboxViewHolder.ViewHolder>() {

  @EpoxyAttribute lateinit var filterItem: FilterItem.Checkbox
  @EpoxyAttribute lateinit var listener: Listener

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(filterItem, listener)
  }

  override fun getDefaultLayout(): Int = R.layout.filter_view_filter_checkbox

  class ViewHolder : BaseEpoxyHolder() {

    private val selectCheckbox by lazy { itemView.findViewById<SelectCheckbox>(R.id.selectCheckbox) }


    fun bind(filterItem: FilterItem.Checkbox, listener: Listener) {
      // Cleared first so that the setChecked call below cannot reach any callback, old or new.
      selectCheckbox.setOnCheckedChangeListener(null)
      selectCheckbox.setTitle(filterItem.name)
      selectCheckbox.setChecked(filterItem.isChecked)
      // The lambda captures the filterItem from this bind, so a toggle on a reused view always
      // reports the value of the item bound most recently.
      selectCheckbox.setOnCheckedChangeListener { isChecked -> listener.onCheckedChanged(isChecked, filterItem.parameterValue) }
    }
  }

  interface Listener {
    fun onCheckedChanged(isChecked: Boolean, parameterValue: ParameterValue.Bool)
  }
}
