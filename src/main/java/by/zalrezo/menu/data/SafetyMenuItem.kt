package by.zalrezo.menu.data

import app.icons3.getLock
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * A single shared instance for safety settings, shown with a lock icon.
 */
data object SafetyMenuItem: MenuEntry.MenuItem2(
	menuKey = "Safety",
	icon = getLock(IconHolderB.Sharp),
	textRes = R.string.settings_safety,
) {
	override fun toString(): String {
		return "Safety"
	}
}
