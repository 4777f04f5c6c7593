/*
 * A payment menu entry with a shield icon from ShieldIcon.getShield on the Sharp set.
 */
package by.zalrezo.menu.data

import app.icons3.ShieldIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * new defaults to true and is passed as indicator; equality and toString depend only on new.
 */
data class ZalrezoPaymentMenuItem(val new: Boolean = true): MenuEntry.MenuItem2(
	menuKey = "ZalrezoPayment",
	icon = ShieldIcon.getShield(IconHolderB.Sharp),
	textRes = R.string.settings_zalrezo_payment,
	indicator = new,
) {
	override fun toString(): String {
		return "ZalrezoPayment(new=$new)"
	}
}
