/*
 * An entry built on MenuEntry with the fixed key "UpdateAppReminder", carrying the reminder
 * widget's State as its only property.
 */
package by.zalrezo.menu.data

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget

data class UpdateAppReminderMenuItem(
	val state: UpdateReminderPlateWidget.State,
): MenuEntry(
	key = "UpdateAppReminder",
) {
	override fun toString(): String {
		return "UpdateAppReminder(state=$state)"
	}
}
