/*
 * A statistics menu entry.
 */
package by.zalrezo.menu.data

import app.menu.icons.Statistics
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * new defaults to true and feeds indicator, so StatisticsMenuItem() flags itself; equality and
 * toString use only new.
 */
data class StatisticsMenuItem(val new: Boolean = true): MenuEntry.MenuItem2(
	menuKey = "Statistics",
	icon = IconHolderC.Statistics,
	textRes = R.string.menu_statistics,
	indicator = new
) {
	override fun toString(): String {
		return "Statistics(new=$new)"
	}
}
