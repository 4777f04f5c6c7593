/*
 * Turns a list of settings items into Epoxy models, one per item, and rebuilds them whenever the
 * list is replaced. Update reminder, language and text items use generated models keyed by the
 * item id. Theme items are drawn with Compose inside an interop model as a card holding the label
 * and a radio button, followed by a divider. All user actions go to the single Listener supplied
 * by the host.
 */
package by.zalrezo.settings.ui.appsettings.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.settings.ui.appsettings.data.SettingsItem
import card.AppCard as ZalrezoCard
import com.airbnb.epoxy.EpoxyController
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import app.settings.epoxy.LanguageItemModel
import app.settings.epoxy.LanguageViewModel as LanguageViewModel_
import app.settings.epoxy.TextViewModel as TextViewModel_
import compose.radiobutton.ZalrezoRadioButton
import app.epoxy.models2.UpdateReminderModel
import app.epoxy.models2.UpdateReminderPlateModel as UpdateReminderPlateModel_
import app.resources.StringProvider

class AppSettingsController(
    private val listener: Listener,
    private val resourcesProvider: StringProvider
) : EpoxyController() {

    /**
     * Only assigning a new list triggers a rebuild, while changing the contents of the current
     * list does not; an empty list builds no models.
     */
    var items: List<SettingsItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // List order is the on-screen order, and Epoxy matches models across builds by the ids set
        // here, so each item's id should be unique.
        items.forEach {
            // Used as a statement, so an item of a type not listed here adds no model.
            when (it) {
                is SettingsItem.UpdateReminderItem -> {
                    UpdateReminderPlateModel_()
                        .setIdentifier(it.id)
                        .state(it.state)
                        .listener(listener)
                        .addTo(this)
                }

                is SettingsItem.LanguageItem -> {
                    LanguageViewModel_()
                        .id(it.id)
                        .language(it)
                        .clickListener(listener)
                        .addTo(this)
                }

                is SettingsItem.TextItem -> {
                    TextViewModel_()
                        .id(it.id)
                        .item(it)
                        .addTo(this)
                }

                is SettingsItem.ThemeItem -> {
                    zalrezoComposableInterop(it.id) {
                        // The card and the radio button both report the same item, so a tap
                        // anywhere on the row counts as that theme's click.
                        ZalrezoCard(enabled = true, onClick = { listener.onItemClick(it) }) {
                            ZalrezoTextNew(
                                resourcesProvider.getString(it.text),
                                modifier = Modifier.weight(1f)
                            )
                            ZalrezoRadioButton(selected = it.isSelected, onClick = { _ -> listener.onItemClick(it) })
                        }
                        // The divider sits in the same interop model, so it is added and removed
                        // together with its theme row.
                        KufarMaxWidthDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    }
                }
            }
        }
    }

    /**
     * Gathers the language, update-reminder and theme callbacks so that one object, here the
     * fragment, can serve every model this controller builds.
     */
    interface Listener : LanguageItemModel.LanguageSelectListener, UpdateReminderModel.UpdateReminderListener {

        fun onItemClick(item: SettingsItem.ThemeItem)
    }
}
