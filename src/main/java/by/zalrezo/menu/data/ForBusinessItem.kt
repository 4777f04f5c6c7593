/*
 * Singleton menu item keyed "ForBusiness", with the sharp briefcase icon and business text; isNew
 * marks it as new.
 */
package by.zalrezo.menu.data

import app.icons3.BriefcaseIcon
import by.zalrezo.resources.R
import icons.IconHolderB

data object ForBusinessItem : MenuEntry.MenuItem2(
    menuKey = "ForBusiness",
    icon = BriefcaseIcon.getBriefcase(IconHolderB.Sharp),
    textRes = R.string.menu_for_business,
    isNew = true
) {
    override fun toString(): String = "ForBusiness"
}
