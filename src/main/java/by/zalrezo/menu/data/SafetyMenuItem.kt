/*
 * A singleton safety menu entry with the Sharp Lock icon and safety label; toString returns
 * "Safety".
 */
package by.zalrezo.menu.data

import app.icons3.Lock
import by.zalrezo.resources.R
import icons.IconHolderB

data object SafetyMenuItem: MenuEntry.MenuItem2(
	menuKey = "Safety",
	icon = IconHolderB.Sharp.Lock,
	textRes = R.string.settings_safety,
) {
	override fun toString(): String {
		return "Safety"
	}
}
