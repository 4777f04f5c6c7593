/*
 * A singleton requisites menu entry with the Sharp File icon, which ProcessingPolicyMenuItem
 * shares; toString returns "Requisites".
 */
package by.zalrezo.menu.data

import app.icons3.File
import by.zalrezo.resources.R
import icons.IconHolderB

data object RequisitesMenuItem: MenuEntry.MenuItem2(
	menuKey = "Requisites",
	icon = IconHolderB.Sharp.File,
	textRes = R.string.settings_requisites,
) {
	override fun toString(): String {
		return "Requisites"
	}
}
