/*
 * A singleton contacts menu entry.
 */
package by.zalrezo.menu.data

import app.icons3.ExclamationIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Its icon is the result of ExclamationIcon.getExclamationIcon on the Sharp set, computed when the
 * object is first initialised.
 */
data object ContactInfoMenuItem: MenuEntry.MenuItem2(
	menuKey = "ContactInfo",
	icon = ExclamationIcon.getExclamationIcon(IconHolderB.Sharp),
	textRes = R.string.settings_contacts,
) {
	override fun toString(): String {
		return "ContactInfo"
	}
}
