/*
 * Settings menu item whose indicatorValue sets the inherited indicator flag, off by default. The
 * key stays "Settings" either way.
 */
package by.zalrezo.menu.data

import app.icons.basic.Settings
import by.zalrezo.resources.R
import icons.IconHolderB

data class SettingsItem(val indicatorValue: Boolean = false) : MenuEntry.MenuItem2(
    menuKey = "Settings",
    icon = IconHolderB.Settings,
    textRes = R.string.menu_settings,
    indicator = indicatorValue
) {
    override fun toString(): String = "Settings(indicatorValue=$indicatorValue)"
}
