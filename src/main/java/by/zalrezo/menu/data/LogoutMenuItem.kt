/*
 * A singleton logout menu entry with the Exit icon and logout label; toString returns the key
 * "Logout".
 */
package by.zalrezo.menu.data

import app.menu.icons.Exit
import by.zalrezo.resources.R
import icons.IconHolderC

data object LogoutMenuItem: MenuEntry.MenuItem2(
	menuKey = "Logout",
	icon = IconHolderC.Exit,
	textRes = R.string.settings_logout,
) {
	override fun toString(): String {
		return "Logout"
	}
}
