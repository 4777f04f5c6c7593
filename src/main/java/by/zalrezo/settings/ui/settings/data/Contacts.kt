/*
 * Singleton settings entry pairing the contacts icon with its label string.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object Contacts : SettingsAction(drawable.settings_ic_contacts, string.settings_contacts)
