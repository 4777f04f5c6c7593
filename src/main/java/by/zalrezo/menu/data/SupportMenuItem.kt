/*
 * A support menu entry labelled by R.string.menu_connect_developer, with a red circle counter
 * badge.
 */
package by.zalrezo.menu.data

import app.icons.basic.Support
import icons.BasicIcons
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * The badge wraps counterValue directly, so SupportMenuItem(2) carries RedCircleBadge(2) and
 * prints "Support(counterValue=2)".
 */
data class SupportMenuItem(val counterValue: Int): MenuEntry.MenuItem2(
	menuKey = "Support",
	icon = BasicIcons.Support,
	textRes = R.string.menu_connect_developer,
	counter = MenuBadge.CounterBadge.RedCircleBadge(counterValue),
) {
	override fun toString(): String {
		return "Support(counterValue=$counterValue)"
	}
}
