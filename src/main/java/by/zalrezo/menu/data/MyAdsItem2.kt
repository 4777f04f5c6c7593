/*
 * Menu item keyed "MyAds" that shows counterValue in a regular counter badge. Every count shares
 * the same key.
 */
package by.zalrezo.menu.data

import app.menu.icons.MyAds
import by.zalrezo.resources.R
import icons.IconHolderC

data class MyAdsItem2(val counterValue: Int) : MenuEntry.MenuItem2(
    menuKey = "MyAds",
    icon = IconHolderC.MyAds,
    textRes = R.string.menu_my_ads,
    counter = MenuBadge.CounterBadge.RegularCounterBadge(counterValue)
) {
    override fun toString(): String = "MyAds(counterValue=$counterValue)"
}
