/*
 * Singleton menu item keyed "Installment", using the VasIcons installment icon and installment
 * text, with no badge.
 */
package by.zalrezo.menu.data

import app.icons4.Installment
import by.zalrezo.resources.R
import icons.VasIcons

data object InstallmentItem : MenuEntry.MenuItem2(
    menuKey = "Installment",
    icon = VasIcons.Installment,
    textRes = R.string.menu_installment
) {
    override fun toString(): String = "Installment"
}
