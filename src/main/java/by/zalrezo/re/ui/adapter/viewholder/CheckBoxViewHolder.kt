/*
 * Shows one CheckedValue as a titled checkbox row in an Epoxy list and reports each check change
 * to a Listener. On bind the model hands its value and listener to the ViewHolder. The ViewHolder
 * finds its views once in bindView, then on each bind sets the title, restores the checked state
 * and attaches a new callback.
 */
package by.zalrezo.re.ui.adapter.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CheckBoxViewHolder :
    EpoxyModelWithHolder<CheckBoxViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var value: CheckedValue<*>

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.view_text_checkbox

    override fun bind(viewHolder: ViewHolder) {
        super.bind(viewHolder)
        viewHolder.bind(value, listener)
    }

    interface Listener {

        fun changedValue(checkedValue: CheckedValue<*>, isChecked: Boolean)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private lateinit var text: TextView
        lateinit var checkbox: CheckBox

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            checkbox = itemView.findViewById(R.id.checkbox)
            text = itemView.findViewById(R.id.text)
        }

        fun bind(checkedValue: CheckedValue<*>, listener: Listener) {

            text.text = checkedValue.title

            // The old callback is removed first so that restoring the state of a recycled row does
            // not fire the callback of the item shown there before.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = checkedValue.isChecked

            checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.changedValue(checkedValue, isChecked)
            }

            // A tap anywhere on the row toggles the box, and the toggle reaches the listener
            // through the checked-change callback above.
            itemView.setOnClickListener {
                checkbox.toggle()
            }
        }
    }
}
