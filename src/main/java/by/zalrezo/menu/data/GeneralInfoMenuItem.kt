/*
 * A singleton general-info menu entry.
 */
package by.zalrezo.menu.data

import app.icons3.BusinessIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Its icon comes from BusinessIcon.getBusiness on the Sharp set, computed once when the object
 * initialises.
 */
data object GeneralInfoMenuItem: MenuEntry.MenuItem2(
	menuKey = "GeneralInfo",
	icon = BusinessIcon.getBusiness(IconHolderB.Sharp),
	textRes = R.string.settings_general_info,
) {
	override fun toString(): String {
		return "GeneralInfo"
	}
}
