/*
 * Shows one CheckedValue as a titled radio button row and reports selections to a Listener. A full
 * bind passes the value and listener to the ViewHolder. A rebind over an earlier model of this
 * type whose checked state differs sets only the radio.
 */
package by.zalrezo.re.ui.adapter.viewholder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class RadioButtonViewHolder :
    EpoxyModelWithHolder<RadioButtonViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var value: CheckedValue<*>

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.view_text_radiobutton

    override fun bind(viewHolder: ViewHolder) {
        super.bind(viewHolder)
        viewHolder.bind(value, listener)
    }

    /**
     * For example, a row going from unchecked to checked only gets radio.isChecked set to true,
     * and the title and callbacks from the earlier bind stay in place. Any other case, including
     * an unchanged checked state, does a full bind through super.
     */
    override fun bind(holder: ViewHolder, previouslyBoundModel: EpoxyModel<*>) {

        if (previouslyBoundModel is RadioButtonViewHolder && previouslyBoundModel.value.isChecked != value.isChecked) {
            // Only bind select state
            holder.radio.isChecked = value.isChecked
        } else {
            super.bind(holder, previouslyBoundModel)
        }
    }

    interface Listener {
        fun selectedValue(checkedValue: CheckedValue<*>)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private lateinit var text: TextView
        lateinit var radio: RadioButton

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            radio = itemView.findViewById(R.id.radio)
            text = itemView.findViewById(R.id.text)
        }

        fun bind(checkedValue: CheckedValue<*>, listener: Listener) {

            text.text = checkedValue.title

            radio.setOnCheckedChangeListener(null)
            radio.isChecked = checkedValue.isChecked
            // The listener hears only transitions to checked, never unchecking.
            radio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.selectedValue(checkedValue)
                }
            }

            itemView.setOnClickListener {
                // RadioButton.toggle does nothing on a button that is already checked, so tapping
                // a selected row produces no callback.
                radio.toggle()
            }
        }
    }
}
