/*
 * A booking menu entry whose red circle counter badge is built from counterValue.
 */
package by.zalrezo.menu.data

import app.menu.icons.BookingManagement
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * Equality comes only from counterValue, and toString drops the class suffix: counterValue=3
 * prints "BookingOnline(counterValue=3)".
 */
data class BookingOnlineMenuItem(val counterValue: Int): MenuEntry.MenuItem2(
	menuKey = "BookingOnline",
	icon = IconHolderC.BookingManagement,
	textRes = R.string.menu_booking_online,
	counter = MenuBadge.CounterBadge.RedCircleBadge(counterValue),
) {
	override fun toString(): String {
		return "BookingOnline(counterValue=$counterValue)"
	}
}
