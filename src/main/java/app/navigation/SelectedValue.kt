/*
 * Pairs a localized label with the string value that ExternalValuesPicker passes to its callback.
 */
package app.navigation

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

data class SelectedValue(val label: LocalizedValue, val value: String)
