package talkme

import mvi.ViewState

/**
 * State of the support chat: the account id the chat knows the user by ("" when there is no
 * account id) and the user's name, email and phone as JSON, null when nothing is known.
 */
data class TalkMeChatState(
    val clientId: String? = null,
    val clientInfo: String? = null,
) : ViewState()
