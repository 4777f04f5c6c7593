/*
 * Lists the user intents the settings menu screen handles: start-up, a tapped menu entry, back,
 * closing the update reminder and logout.
 */
package settingsmenu

import by.zalrezo.menu.data.MenuEntry
import mvi.ViewAction

sealed class Action : ViewAction() {

    data object Init : Action()

    data class ItemClick(val menuItem: MenuEntry) : Action()

    data object BackPressed : Action()

    data object OnUpdateReminderClosed : Action()

    data object Logout: Action()
}
