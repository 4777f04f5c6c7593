package by.zalrezo.menu.data

import app.menu.icons.getStatistics
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * Unlike paid services, new defaults to true, so the dot shows unless disabled.
 */
data class StatisticsMenuItem(val new: Boolean = true): MenuEntry.MenuItem2(
	id = "Statistics",
	icon = getStatistics(IconHolderC),
	titleId = R.string.menu_statistics,
	shouldShowIndicationDot = new
) {
	override fun toString(): String {
		return "Statistics(new=$new)"
	}
}
