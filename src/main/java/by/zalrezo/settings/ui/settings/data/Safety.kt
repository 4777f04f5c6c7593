/*
 * Safety entry, included in the profile section for every account type.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object Safety : SettingsAction(drawable.settings_ic_safety, string.settings_safety)
