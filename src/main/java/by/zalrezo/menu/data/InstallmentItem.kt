package by.zalrezo.menu.data

import app.menu.icons.getInstallment
import by.zalrezo.resources.R
import icons.IconHolderC

/**
 * Menu entry keyed "Installment"; it carries no badge, indicator or new marker.
 */
data object InstallmentItem : MenuEntry.MenuItem2(
    menuKey = "Installment",
    icon = getInstallment(IconHolderC),
    textRes = R.string.menu_installment
) {
    override fun toString(): String = "Installment"
}
