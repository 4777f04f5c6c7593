/*
 * A singleton menu entry keyed "SyveTra", labelled by the delivery string and using
 * IconDefaults.DeliveryIcon; toString returns the key.
 */
package by.zalrezo.menu.data

import app.icons.DeliveryIcon
import by.zalrezo.resources.R
import icons.IconDefaults

data object SyveTraMenuItem: MenuEntry.MenuItem2(
	menuKey = "SyveTra",
	icon = IconDefaults.DeliveryIcon,
	textRes = R.string.settings_delivery,
) {
	override fun toString(): String {
		return "SyveTra"
	}
}
