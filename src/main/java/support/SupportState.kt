package support

import mvi.ViewState

/**
 * The support screen's state: the unread support chat messages shown as the chat row's badge.
 */
data class SupportState(
    val unreadChatsCount: Int = 0,
) : ViewState()
