/*
 * A bookings menu entry with a calendar icon and a red circle counter badge taken from
 * counterValue.
 */
package by.zalrezo.menu.data

import app.icons.basic.Calendar
import by.zalrezo.resources.R
import icons.BasicIcons

/**
 * Two instances are equal only when counterValue matches; counterValue=0 still builds a badge.
 */
data class MyBookingsMenuItem(val counterValue: Int): MenuEntry.MenuItem2(
	menuKey = "MyBookings",
	icon = BasicIcons.Calendar,
	textRes = R.string.menu_my_bookings,
	counter = MenuBadge.CounterBadge.RedCircleBadge(counterValue),
) {
	override fun toString(): String {
		return "MyBookings(counterValue=$counterValue)"
	}
}
