/*
 * Epoxy model for a settings text item. Bind passes the item attribute to the holder, which writes
 * the item's text into the TextView found by id.
 */
package app.settings.epoxy

import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.appsettings.data.SettingsItem.TextItem as SettingsTextItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TextItemModel : EpoxyModelWithHolder<TextItemModel.TextHolder>() {

    /**
     * This must be set before bind, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var item: SettingsTextItem

    override fun getDefaultLayout(): Int {
        return R.layout.settings_view_text
    }

    override fun bind(holder: TextHolder) {
        super.bind(holder)
        holder.bindItem(item)
    }

    class TextHolder : EditTextEpoxyHolder() {
        private val text: TextView by bindViewById(R.id.text)

        fun bindItem(item: SettingsTextItem) {
            text.setText(item.text)
        }
    }
}
