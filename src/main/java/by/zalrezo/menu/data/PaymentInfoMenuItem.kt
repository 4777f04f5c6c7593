/*
 * A payment-info menu entry with a card icon.
 */
package by.zalrezo.menu.data

import app.icons3.CardIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * new defaults to true and is passed as indicator, so PaymentInfoMenuItem() shows the indicator
 * unless new=false is given.
 */
data class PaymentInfoMenuItem(val new: Boolean = true): MenuEntry.MenuItem2(
	menuKey = "PaymentInfo",
	icon = CardIcon.getCardIcon(IconHolderB.Sharp),
	textRes = R.string.settings_payment_info,
	indicator = new,
) {
	override fun toString(): String {
		return "PaymentInfo(new=$new)"
	}
}
