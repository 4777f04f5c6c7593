/*
 * Epoxy model for the language row. The controller sets the language item and a listener, and bind
 * hands both to the holder. The holder shows the item's checked value in a SelectView and forwards
 * taps to the listener without any arguments.
 */
package by.zalrezo.settings.ui.adapter.viewholder

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.data.SettingsFormItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LanguageViewHolder : EpoxyModelWithHolder<LanguageViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var language: SettingsFormItem.Language

    /**
     * Excluded from the model's equals and hashCode, so a changed listener alone does not cause a
     * rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.settings_view_language

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(language, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val selectorView: SelectView by bindView(R.id.language)

        fun bind(language: SettingsFormItem.Language, listener: Listener) {
            // Set again on every bind so that a recycled view calls the listener of the model it
            // was last bound to.
            selectorView.setOnClickListener {
                listener.onLanguageClick()
            }
            // Shows the value currently checked in the language item.
            selectorView.setText(language.checkedValue.value)
        }
    }

    interface Listener {
        fun onLanguageClick()
    }
}
