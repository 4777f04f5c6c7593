/*
 * Epoxy model for the choose-all row, holding a listener and an isChosen flag. bind passes them to
 * ViewHolder, which sets the checkbox and sends taps on the row to onChooseAllClick. The checkbox
 * only shows the state it is given; any change of selection is up to the listener.
 */
package by.zalrezo.re.filter.ui.location.adapter.viewholder

import android.widget.CheckBox

import by.zalrezo.re.filter.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ChooseAllViewholder : EpoxyModelWithHolder<ChooseAllViewholder.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.filter_view_choose_all_locations

  @EpoxyAttribute
  lateinit var listener: Listener

  @EpoxyAttribute
  open var isChosen: Boolean = false

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(isChosen = isChosen, listener = listener)
  }

  inner class ViewHolder : BaseEpoxyHolder() {
    private val checkbox: CheckBox by bindView(R.id.checkbox)

    fun bind(isChosen: Boolean, listener: Listener) {
      // The click listener is set again on every bind, so a recycled view always calls the current
      // listener.
      itemView.setOnClickListener { listener.onChooseAllClick() }
      checkbox.isChecked = isChosen
    }
  }

  interface Listener {
    fun onChooseAllClick()
  }
}
