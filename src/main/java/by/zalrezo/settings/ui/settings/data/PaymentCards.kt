/*
 * Payment cards entry flagged isNew; SettingsForm hides it from company accounts.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object PaymentCards : SettingsAction(drawable.settings_ic_payment_cards, string.settings_payment_cards, isNew = true)
