/*
 * Entry with the payment-and-shipping icon and label, shown only to non-pro company accounts.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.resources.R.string
import by.zalrezo.settings.R.drawable

data object MelvoTia : SettingsAction(drawable.settings_ic_payment_shipping, string.settings_payment_shipping)
