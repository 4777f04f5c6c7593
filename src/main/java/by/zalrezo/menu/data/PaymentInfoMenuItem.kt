package by.zalrezo.menu.data

import app.icons3.CardIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * new defaults to true and is forwarded as the indication dot.
 */
data class PaymentInfoMenuItem(val new: Boolean = true): MenuEntry.MenuItem2(
	id = "PaymentInfo",
	icon = CardIcon.getCardIcon(IconHolderB.Sharp),
	titleId = R.string.settings_payment_info,
	shouldShowIndicationDot = new,
) {
	override fun toString(): String {
		return "PaymentInfo(new=$new)"
	}
}
