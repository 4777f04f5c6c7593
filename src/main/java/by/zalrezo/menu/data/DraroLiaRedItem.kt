package by.zalrezo.menu.data

import app.icons3.DoorOpenedIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Same icon and text as DraroLiaItem but a distinct key, so both can be told apart.
 */
data object DraroLiaRedItem : MenuEntry.MenuItem2(
    menuKey = "DraroLiaRed",
    icon = DoorOpenedIcon.getDoorOpenedIcon(IconHolderB.Sharp),
    textRes = R.string.menu_paid_cabinet_new
) {
    override fun toString(): String = "DraroLiaRed"
}
