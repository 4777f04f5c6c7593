/*
 * Immutable menu screen state whose defaults give an empty menu, hidden sheets, no progress and no
 * error, so a bare constructor call is the initial state.
 */
package app.menu2

import by.zalrezo.menu.data.MenuEntry

data class MenuScreenState(
    val menuItems: List<MenuEntry> = emptyList(),
    val profileItemViewedEventTracked: Boolean = false,
    val contactDevsBottomSheet: Boolean = false,
    val supportIntroBottomSheet: Boolean = false,
    val phoneOwnershipConfirmationProgress: Boolean = false,
    val phoneOwnershipConfirmationVisibleTracked: Boolean = false,
    val phoneOwnershipConfirmationError: Throwable? = null,
    val errorToastVisible: Boolean = false
)
