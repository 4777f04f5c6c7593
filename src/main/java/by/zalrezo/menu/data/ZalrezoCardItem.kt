package by.zalrezo.menu.data

import app.icons3.CardIcon
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Menu entry keyed "ZalrezoCard" with the card icon and no badge.
 */
data object ZalrezoCardItem : MenuEntry.MenuItem2(
    menuKey = "ZalrezoCard",
    icon = CardIcon.getCardIcon(IconHolderB.Sharp),
    textRes = R.string.menu_zalrezo_card
) {
    override fun toString(): String = "ZalrezoCard"
}
