/*
 * List rows: a Section of actions, or an update reminder carrying its colour state.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget

sealed class SettingsItem {

    data class Section(val actions: List<SettingsAction>) : SettingsItem()

    data class UpdateAppReminder(val state: UpdateReminderPlateWidget.State) : SettingsItem()
}
