/*
 * A singleton help menu entry using the Twotone question icon; toString returns its key "Help"
 * instead of the object name.
 */
package by.zalrezo.menu.data

import icons4.Question
import by.zalrezo.resources.R
import icons.IconHolderB

data object HelpMenuItem: MenuEntry.MenuItem2(
	menuKey = "Help",
	icon = IconHolderB.Twotone.Question,
	textRes = R.string.menu_help,
) {
	override fun toString(): String {
		return "Help"
	}
}
