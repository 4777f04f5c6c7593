/*
 * Epoxy model that shows one language setting in a SelectView and reports taps to a listener.
 * Epoxy sets the language and listener attributes, and bind hands both to the holder. The holder
 * shows the checked value's title and installs a click handler that passes the bound language back
 * to the listener.
 */
package app.settings.epoxy

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.appsettings.data.SettingsItem.LanguageItem as SettingsLanguage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LanguageItemModel : EpoxyModelWithHolder<LanguageItemModel.LanguageHolder>() {

    interface LanguageSelectListener {
        fun onLanguageSelected(language: SettingsLanguage)
    }

    /**
     * Both attributes are lateinit, so bind throws if Epoxy has not set them first.
     */
    @EpoxyAttribute
    lateinit var language: SettingsLanguage

    @EpoxyAttribute
    lateinit var listener: LanguageSelectListener

    override fun getDefaultLayout(): Int {
        return R.layout.settings_view_language
    }

    override fun bind(holder: LanguageHolder) {
        super.bind(holder)
        holder.bindLanguage(language, listener)
    }

    class LanguageHolder : EditTextEpoxyHolder() {
        val selectorView: SelectView by bindViewById(R.id.language)

        fun bindLanguage(language: SettingsLanguage, listener: LanguageSelectListener) {
            // The click lambda captures the language passed to this particular bind call.
            selectorView.setOnClickListener { listener.onLanguageSelected(language) }
            selectorView.setText(language.checkedValue.title)
        }
    }
}
