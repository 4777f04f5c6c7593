/*
 * Zalrezo payment entry flagged isNew; SettingsForm hides it from company accounts.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object ZalrezoPayment : SettingsAction(
    drawable.settings_ic_zalrezo_payment,
    string.settings_zalrezo_payment,
    isNew = true
)
