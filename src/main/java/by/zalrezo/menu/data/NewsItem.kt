/*
 * Notifications menu item keyed "News". Its icon comes from the extended notifications vector, and
 * counterValue is shown in a red circle badge.
 */
package by.zalrezo.menu.data

import app.notifications2.Notifications
import by.zalrezo.resources.R
import icons.IconHolderC

data class NewsItem(val counterValue: Int) : MenuEntry.MenuItem2(
    menuKey = "News",
    icon = IconHolderC.Extended.Notifications.imageVector,
    textRes = R.string.menu_notifications,
    counter = MenuBadge.CounterBadge.RedCircleBadge(counterValue)
) {
    override fun toString(): String = "News(counterValue=$counterValue)"
}
