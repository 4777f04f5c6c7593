package app.successscreen

import by.zalrezo.auth.ui.successscreen.model.SuccessScreenType
import mvi.ViewAction

/**
 * Actions for the success screen. Init carries the SuccessScreenType chosen for the screen, and
 * the other three are button clicks.
 */
sealed class SuccessScreenAction : ViewAction() {
    data class Init(val successScreenType: SuccessScreenType) : SuccessScreenAction()
    data object CancelButtonClick : SuccessScreenAction()
    data object SuccessButtonClick : SuccessScreenAction()
    data object ToolbarButtonClick : SuccessScreenAction()
}
