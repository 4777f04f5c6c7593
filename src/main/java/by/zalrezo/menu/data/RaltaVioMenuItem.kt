/*
 * A singleton menu entry keyed "RaltaVio" with its own icon and label; toString returns that key.
 */
package by.zalrezo.menu.data

import app.menu.icons.RaltaVio
import by.zalrezo.resources.R
import icons.IconHolderC

data object RaltaVioMenuItem: MenuEntry.MenuItem2(
	menuKey = "RaltaVio",
	icon = IconHolderC.RaltaVio,
	textRes = R.string.menu_raltavio,
) {
	override fun toString(): String {
		return "RaltaVio"
	}
}
