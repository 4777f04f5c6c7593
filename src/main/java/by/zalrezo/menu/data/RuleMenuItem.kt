/*
 * A singleton rules menu entry with the Sharp Info icon and rules label; toString returns "Rule".
 */
package by.zalrezo.menu.data

import app.icons3.Info
import by.zalrezo.resources.R
import icons.IconHolderB

data object RuleMenuItem: MenuEntry.MenuItem2(
	menuKey = "Rule",
	icon = IconHolderB.Sharp.Info,
	textRes = R.string.menu_rules,
) {
	override fun toString(): String {
		return "Rule"
	}
}
