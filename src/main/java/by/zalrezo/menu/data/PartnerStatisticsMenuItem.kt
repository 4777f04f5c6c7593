/*
 * A singleton partner-statistics menu entry with a clock icon from ClockIcon.getClockIcon on the
 * Sharp set.
 */
package by.zalrezo.menu.data

import app.icons3.ClockIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * The indicator is set explicitly to false, so this object never flags itself.
 */
data object PartnerStatisticsMenuItem: MenuEntry.MenuItem2(
	menuKey = "PartnerStatistics",
	icon = ClockIcon.getClockIcon(IconHolderB.Sharp),
	textRes = R.string.menu_partner_statistics,
	indicator = false,
) {
	override fun toString(): String {
		return "PartnerStatistics"
	}
}
