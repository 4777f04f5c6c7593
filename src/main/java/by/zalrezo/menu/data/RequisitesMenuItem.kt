package by.zalrezo.menu.data

import app.icons3.getFile
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * A single shared instance; it reuses the file icon also used by ProcessingPolicy.
 */
data object RequisitesMenuItem: MenuEntry.MenuItem2(
	menuKey = "Requisites",
	icon = getFile(IconHolderB.Sharp),
	textRes = R.string.settings_requisites,
) {
	override fun toString(): String {
		return "Requisites"
	}
}
