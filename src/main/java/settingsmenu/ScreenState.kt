/*
 * Settings menu screen state; defaults describe an empty, idle screen with no error.
 */
package settingsmenu

import by.zalrezo.menu.data.MenuEntry
import mvi.ViewState

data class AppSettingsMenuScreenState(
    val items: List<MenuEntry> = emptyList(),
    val error: Throwable? = null,
    val isInProgress: Boolean = false,
) : ViewState()
