/*
 * Base for settings rows: icon and label resource ids plus an isNew flag that defaults to false;
 * Logout and AppSettings are nested subtypes.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

sealed class SettingsAction(val iconRes: Int, val textRes: Int, val isNew: Boolean = false) {

    data object Logout : SettingsAction(drawable.settings_ic_logout, string.settings_logout)

    data object AppSettings : SettingsAction(drawable.settings_ic_app_settings, string.settings_app_settings)
}
