/*
 * Screen state: the item list plus an optional error and a progress flag.
 */
package by.zalrezo.settings.ui.settings.data

data class SettingsState(
    val items: List<SettingsItem>,
    val error: Throwable? = null,
    val isInProgress: Boolean = false,
)
