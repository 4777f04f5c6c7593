package talkme

import mvi.ViewAction

/**
 * Actions of the support chat's view model: Init, sent once when the view model is created, makes
 * it hand the signed-in user's client info to the chat.
 */
sealed class TalkMeChatAction : ViewAction() {
    object Init : TalkMeChatAction()
}
