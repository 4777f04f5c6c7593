/*
 * Epoxy model for one selectable location row. When Epoxy binds the model, it passes its label,
 * value, chosen flag and listener to the inner holder. The holder shows the label and checks the
 * radio button when the row is chosen, and a tap on the row reports the value.
 */
package by.zalrezo.location.adapter.viewholder

import android.widget.RadioButton
import android.widget.TextView

import by.zalrezo.location.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LocationEntityViewHolder : EpoxyModelWithHolder<LocationEntityViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var value: String

    @EpoxyAttribute
    lateinit var label: String

    @EpoxyAttribute
    open var isChosen = false

    /**
     * DoNotHash leaves the listener out of the model's hash, so a new listener instance alone does
     * not make Epoxy treat the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int {
        return R.layout.location_entity
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(label, value, isChosen, listener)
    }

    inner class ViewHolder : BaseEpoxyHolder() {

        private val title by bindView<TextView>(R.id.title)
        private val radio by bindView<RadioButton>(R.id.radio)

        fun bind(label: String, value: String, isChosen: Boolean, listener: Listener) {
            // The whole row is clickable, and it passes value to the listener, not label.
            itemView.setOnClickListener { listener.onLocationEntityChoosen(value) }
            radio.isChecked = isChosen
            title.text = label
        }
    }

    interface Listener {
        fun onLocationEntityChoosen(value: String)
    }
}
