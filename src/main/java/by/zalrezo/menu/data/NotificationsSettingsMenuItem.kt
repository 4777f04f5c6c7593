/*
 * A singleton notification-settings menu entry.
 */
package by.zalrezo.menu.data

import app.notifications2.Notifications
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * The icon is read through the imageVector of IconHolderC.Extended.Notifications rather than being
 * referenced directly as the other entries' icons are.
 */
data object NotificationsSettingsMenuItem: MenuEntry.MenuItem2(
	menuKey = "NotificationsSettings",
	icon = IconHolderC.Extended.Notifications.imageVector,
	textRes = R.string.settings_notifications_settings,
) {
	override fun toString(): String {
		return "NotificationsSettings"
	}
}
