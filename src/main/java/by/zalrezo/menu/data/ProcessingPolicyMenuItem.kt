/*
 * A singleton processing-policy menu entry; it uses the same Sharp File icon as RequisitesMenuItem
 * and differs from it by key and label.
 */
package by.zalrezo.menu.data

import app.icons3.File
import by.zalrezo.resources.R
import icons.IconHolderB

data object ProcessingPolicyMenuItem: MenuEntry.MenuItem2(
	menuKey = "ProcessingPolicy",
	icon = IconHolderB.Sharp.File,
	textRes = R.string.menu_processing_policy,
) {
	override fun toString(): String {
		return "ProcessingPolicy"
	}
}
