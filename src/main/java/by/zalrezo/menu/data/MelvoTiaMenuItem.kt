/*
 * A singleton menu entry keyed "MelvoTia", labelled by R.string.settings_payment_shipping and
 * using the Orders icon; toString returns that key.
 */
package by.zalrezo.menu.data

import app.menu.icons.Orders
import by.zalrezo.resources.R
import icons.IconHolderC

data object MelvoTiaMenuItem: MenuEntry.MenuItem2(
	menuKey = "MelvoTia",
	icon = IconHolderC.Orders,
	textRes = R.string.settings_payment_shipping,
) {
	override fun toString(): String {
		return "MelvoTia"
	}
}
