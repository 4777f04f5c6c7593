/*
 * Singleton menu item keyed "AdsBundles", showing the ads-packets icon and bundles text with no
 * badge.
 */
package by.zalrezo.menu.data

import app.menu.icons.AdsPackets
import by.zalrezo.resources.R
import icons.IconHolderC

data object AdsBundlesItem : MenuEntry.MenuItem2(
    menuKey = "AdsBundles",
    icon = IconHolderC.AdsPackets,
    textRes = R.string.menu_bundles
) {
    override fun toString(): String = "AdsBundles"
}
