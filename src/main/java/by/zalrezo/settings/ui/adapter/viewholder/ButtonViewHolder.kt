/*
 * Epoxy model for a settings button row. The controller sets the button item and a listener, and
 * bind passes both to the view holder. The holder shows the label, shows the new badge only when
 * the item is flagged, and sends clicks back with that same item.
 */
package by.zalrezo.settings.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.data.SettingsFormItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ButtonViewHolder : EpoxyModelWithHolder<ButtonViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var button: SettingsFormItem.Button

    /**
     * Left out of equals and hashCode, so a new listener instance alone does not mark the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.settings_view_button

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(button, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val button: View by bindView(R.id.button)
        private val text: TextView by bindView(R.id.text)
        private val newText: TextView by bindView(R.id.newText)

        fun bind(buttonItem: SettingsFormItem.Button, listener: ButtonViewHolder.Listener) {

            text.text = context.getString(buttonItem.label)

            newText.visibility = if (buttonItem.isNew) View.VISIBLE else View.GONE

            // Setting this on every bind replaces the earlier click listener, so a recycled view
            // reports the item it was last bound to.
            button.setOnClickListener { listener.onButtonClick(buttonItem) }
        }
    }

    interface Listener {
        fun onButtonClick(button: SettingsFormItem.Button)
    }
}
