/*
 * Describes one selectable location row as an Epoxy model with a holder. The controller sets
 * label, value, isChosen and listener, and on bind the model hands them to its ViewHolder, which
 * shows the label, checks the radio button when chosen and makes the row report its value on tap.
 */
package by.zalrezo.solranor.ui.location.adapter.viewholder

import android.widget.RadioButton
import android.widget.TextView
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationEntityViewHolder : EpoxyModelWithHolder<LocationEntityViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var label: String

    @EpoxyAttribute
    lateinit var value: String

    @EpoxyAttribute
    open var isChosen: Boolean = false

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.solranor_view_location_entity

    override fun bind(holder: LocationEntityViewHolder.ViewHolder) {
        super.bind(holder)

        holder.bind(label, value, isChosen, listener)
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        private val title: TextView by bindView(R.id.title)
        private val radio: RadioButton by bindView(R.id.radio)

        fun bind(label: String, value: String, isChosen: Boolean, listener: Listener) {
            // The whole row carries the click handler, reset on each bind so a recycled view
            // reports the value of the model now bound.
            itemView.setOnClickListener { listener.onLocationEntityChoosen(value) }
            radio.isChecked = isChosen
            title.text = label
        }
    }

    interface Listener {
        fun onLocationEntityChoosen(value: String)
    }
}
