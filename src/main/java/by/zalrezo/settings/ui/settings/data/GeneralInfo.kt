/*
 * General info entry, which SettingsForm shows only to company accounts.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object GeneralInfo : SettingsAction(drawable.settings_ic_general_info, string.settings_general_info)
