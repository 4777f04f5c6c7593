package support

import mvi.ViewAction

/**
 * What the support screen sends to its view model: the host lifecycle (Created, Resume) and the
 * taps on the toolbar and the menu rows.
 */
sealed class SupportAction : ViewAction() {
    object Created : SupportAction()
    object Resume : SupportAction()
    object Back : SupportAction()
    object ChatClicked : SupportAction()
    object ReferenceInfoClicked : SupportAction()
    object ViberClicked : SupportAction()
    object TelegramClicked : SupportAction()
}
