/*
 * Personal data entry, which SettingsForm shows only to non-company accounts.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object PersonalData : SettingsAction(drawable.settings_ic_personal_data, string.settings_personal_data)
