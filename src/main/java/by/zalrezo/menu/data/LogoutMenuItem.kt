package by.zalrezo.menu.data

import app.menu.icons.ExitIcon
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * A single shared instance for logging out, shown with an exit icon.
 */
data object LogoutMenuItem: MenuEntry.MenuItem2(
	id = "Logout",
	icon = ExitIcon.getExit(IconHolderC),
	titleId = R.string.settings_logout,
) {
	override fun toString(): String {
		return "Logout"
	}
}
