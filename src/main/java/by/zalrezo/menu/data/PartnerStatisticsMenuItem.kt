package by.zalrezo.menu.data

import app.icons3.ClockIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * A single shared instance; the indication dot is passed explicitly as false, never shown.
 */
data object PartnerStatisticsMenuItem: MenuEntry.MenuItem2(
	id = "PartnerStatistics",
	icon = ClockIcon.getClockIcon(IconHolderB.Sharp),
	titleId = R.string.menu_partner_statistics,
	shouldShowIndicationDot = false,
) {
	override fun toString(): String {
		return "PartnerStatistics"
	}
}
