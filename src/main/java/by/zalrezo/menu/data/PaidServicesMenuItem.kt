/*
 * A promotion menu entry whose indicator follows new and whose icon is tinted with
 * PackageBadgeX13.
 */
package by.zalrezo.menu.data

import app.menu.icons.PaidServices
import app.theme2.PackageBadgeX13
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * new defaults to false, so PaidServicesMenuItem() shows no indicator; equality and toString
 * depend only on new.
 */
data class PaidServicesMenuItem(val new: Boolean = false): MenuEntry.MenuItem2(
	menuKey = "PaidServices",
	icon = IconHolderC.PaidServices,
	textRes = R.string.menu_promotion,
	indicator = new,
	iconColor = PackageBadgeX13,
) {
	override fun toString(): String {
		return "PaidServices(new=$new)"
	}
}
