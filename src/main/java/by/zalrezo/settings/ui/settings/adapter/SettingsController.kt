/*
 * Turns a list of settings entries into Epoxy rows, one model per entry in list order. Link and
 * switch entries carry the shared listener, while space and header entries both become
 * TextHeaderModel rows that differ only in padding and background. setData stores the list and
 * asks for a rebuild, and Epoxy then calls buildModels, which reads the stored list. Colors are
 * resolved from the Context once, at construction.
 */
package by.zalrezo.settings.ui.settings.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import decorations.TextHeaderModel
import by.zalrezo.core.android.utils.Android
import settinglink.SettingLinkModel
import settinglink.SettingLinkView
import settingslist.SettingsListItem
import switchitem.SwitchItemModel
import switchitem.SwitchItemView

/**
 * The same listener object is given to every link and switch model, so it gets callbacks from both
 * view types.
 */
class SettingsController(context: Context, private val listener: Listener) : EpoxyController() {
    /**
     * Starts empty, so a build before setData adds no rows; setData replaces the whole list.
     */
    private var items = listOf<SettingsListItem>()
    /**
     * Both drawables are created once and shared by every space or header model built later.
     */
    private val spaceBackground = ColorDrawable(ContextCompat.getColor(context, R.color.space_background))
    private val dividerBackground = ColorDrawable(ContextCompat.getColor(context, R.color.divider))

    override fun buildModels() {
        // Each item's id becomes its model id, which Epoxy needs to be unique within one build to
        // match rows between builds.
        items.forEach {
            when (it) {
                is SettingsListItem.SettingLink -> {
                    val model = SettingLinkModel()
                    model.id(it.id)
                    model.link(it.link)
                    model.listener(listener)
                    add(model)
                }
                is SettingsListItem.SwitchItem -> {
                    val model = SwitchItemModel()
                    model.id(it.id)
                    model.listener(listener)
                    model.item(it)
                    add(model)
                }
                is SettingsListItem.SpaceItem -> {
                    // Sizes are given in dp and converted to pixels on each build.
                    val model = TextHeaderModel()
                    model.id(it.id)
                    model.paddingBottom(Android.dpToPxInt(16))
                    model.paddingTop(Android.dpToPxInt(8))
                    model.padding(Android.dpToPxInt(8))
                    model.background(spaceBackground)
                    add(model)
                }
                is SettingsListItem.HeaderItem -> {
                    // A header gets 16dp start and end padding, 1dp bottom padding and the divider
                    // color.
                    val model = TextHeaderModel()
                    model.id(it.id)
                    model.paddingStart(Android.dpToPxInt(16))
                    model.paddingEnd(Android.dpToPxInt(16))
                    model.paddingBottom(Android.dpToPxInt(1))
                    model.background(dividerBackground)
                    add(model)
                }
            }
        }
    }

    /**
     * Epoxy runs buildModels through its own build scheduling, not as part of this assignment.
     */
    fun setData(items: List<SettingsListItem>) {
        this.items = items
        requestModelBuild()
    }

    /**
     * Merges both row listener types so one object can serve every link and switch row.
     */
    interface Listener : SwitchItemView.Listener, SettingLinkView.Listener
}
