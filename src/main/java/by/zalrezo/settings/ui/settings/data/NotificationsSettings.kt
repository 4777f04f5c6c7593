/*
 * Notification settings entry, listed in every profile section that SettingsForm builds.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object NotificationsSettings : SettingsAction(drawable.settings_ic_notifications_settings, string.settings_notifications_settings)
