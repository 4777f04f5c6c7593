package by.zalrezo.menu.data

import app.icons3.DoorOpenedIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Menu entry keyed "DraroLia"; it shares icon and text with the red variant but has its own
 * key.
 */
data object DraroLiaItem : MenuEntry.MenuItem2(
    menuKey = "DraroLia",
    icon = DoorOpenedIcon.getDoorOpenedIcon(IconHolderB.Sharp),
    textRes = R.string.menu_paid_cabinet_new
) {
    override fun toString(): String = "DraroLia"
}
