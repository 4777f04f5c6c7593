package by.zalrezo.menu.data

import app.menu.icons.getRaltaVio
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * A single shared instance with the smart bump icon and title.
 */
data object RaltaVioMenuItem: MenuEntry.MenuItem2(
	menuKey = "RaltaVio",
	icon = getRaltaVio(IconHolderC),
	textRes = R.string.menu_raltavio,
) {
	override fun toString(): String {
		return "RaltaVio"
	}
}
