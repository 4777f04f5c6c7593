/*
 * Turns the current list of settings items into Epoxy models. Assigning items triggers a rebuild,
 * and buildModels maps each header, toggle and section to its model in list order. Headers and
 * sections take their ids from their list position, and toggles take their ids from the item's own
 * id. Only toggles receive the listener, so toggle callbacks reach whoever owns the controller.
 */
package by.zalrezo.settings.ui.notificationsettings.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.settings.R
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyController
import settingsmodels.HeaderModel
import settingsmodels.ToggleCallbacks
import settingsmodels.ToggleModel
import settingsitems.SettingsItem
import commonmodels.SectionModel

class NotificationSettingsController(
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    var items = emptyList<SettingsItem>()
        set(items) {
            field = items
            // Every assignment requests a rebuild, even if the new list equals the old one.
            requestModelBuild()
        }

    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            // An item of any other kind produces no model and is skipped.
            if (item is SettingsItem.Header) {
                val header = HeaderModel()
                header.id("header", index.toLong())
                header.setTitle(item.title)
                header.setItem(item)
                this.add(header)
            } else if (item is SettingsItem.Toggle) {
                val toggle = ToggleModel()
                toggle.setIds(item.id)
                toggle.setSetting(item)
                toggle.setListener(listener)
                this.add(toggle)
            } else if (item is SettingsItem.Section) {
                val section = SectionModel()
                section.id("section", index.toLong())
                section.setTitle(item.title)
                section.setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.settings_section_background)))
                section.setTopPadding(Android.dpToPxInt(16))
                section.setDividerHeight(Android.dpToPxInt(1))
                this.add(section)
            }
        }
    }

    interface Listener : ToggleCallbacks.Listener
}
