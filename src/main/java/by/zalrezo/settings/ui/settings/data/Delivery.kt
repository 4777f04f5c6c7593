/*
 * Delivery entry; its icon comes from another module's resources, not the settings module's.
 */
package by.zalrezo.settings.ui.settings.data

import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R.string

data object Delivery : SettingsAction(drawable.ic_my_orders, string.settings_delivery)
