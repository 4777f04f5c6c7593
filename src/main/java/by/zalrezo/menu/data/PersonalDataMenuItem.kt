/*
 * A singleton personal-data menu entry whose icon comes from ProfileIcon.getProfile on the Sharp
 * set; toString returns "PersonalData".
 */
package by.zalrezo.menu.data

import app.icons3.ProfileIcon
import by.zalrezo.resources.R
import icons.IconHolderB

data object PersonalDataMenuItem: MenuEntry.MenuItem2(
	menuKey = "PersonalData",
	icon = ProfileIcon.getProfile(IconHolderB.Sharp),
	textRes = R.string.settings_personal_data,
) {
	override fun toString(): String {
		return "PersonalData"
	}
}
