/*
 * Epoxy model for one location row. It holds the entity, the chosen flag, the multiselect mode and
 * a listener. bind shows a checkbox in multiselect mode and a radio button otherwise, hiding the
 * other control. It then sets the checked state and the label, and reports taps on the row
 * together with the entity. The row never changes selection by itself.
 */
package by.zalrezo.re.filter.ui.location.adapter.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.location.data.LocationEntity
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationEntityViewHolder : EpoxyModelWithHolder<LocationEntityViewHolder.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.filter_view_location_entity

  @EpoxyAttribute
  lateinit var listener: Listener

  @EpoxyAttribute
  lateinit var locationEntity: LocationEntity

  @EpoxyAttribute
  var multiselect: Boolean = false

  @EpoxyAttribute
  open var isChosen: Boolean = false

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(locationEntity = locationEntity, isChosen = isChosen, multiselect = multiselect, listener = listener)
  }

  inner class ViewHolder : BaseEpoxyHolder() {
    private val title: TextView by bindView(R.id.title)
    private val radio: RadioButton by bindView(R.id.radio)
    private val checkbox: CheckBox by bindView(R.id.checkbox)

    fun bind(locationEntity: LocationEntity, isChosen: Boolean, multiselect: Boolean, listener: Listener) {
      // This local shadows the checkbox field and holds whichever control is visible, so the
      // isChecked line below updates the right one. The hidden control keeps its previous checked
      // state.
      val checkbox: CompoundButton = if (multiselect) {
        radio.visibility = View.GONE
        checkbox.visibility = View.VISIBLE
        checkbox
      } else {
        radio.visibility = View.VISIBLE
        checkbox.visibility = View.GONE
        radio
      }
      // A tap only reports the entity; the row's checked state changes only when the controller is
      // given a new chosen list.
      itemView.setOnClickListener { listener.onLocationEntityClicked(locationEntity) }
      checkbox.isChecked = isChosen
      title.text = locationEntity.label
    }
  }

  interface Listener {
    fun onLocationEntityClicked(locationEntity: LocationEntity)
  }
}
