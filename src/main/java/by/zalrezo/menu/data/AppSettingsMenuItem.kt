/*
 * A singleton menu entry for app settings, with a fixed key, settings icon and label; toString
 * returns "AppSettings" rather than the object's default name.
 */
package by.zalrezo.menu.data

import app.icons.basic.Settings
import by.zalrezo.resources.R
import icons.IconHolderB

data object AppSettingsMenuItem: MenuEntry.MenuItem2(
	menuKey = "AppSettings",
	icon = IconHolderB.Settings,
	textRes = R.string.settings_app_settings,
) {
	override fun toString(): String {
		return "AppSettings"
	}
}
