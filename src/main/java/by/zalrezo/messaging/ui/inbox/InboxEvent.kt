/*
 * Inbox UI events, typed as ActionError so they travel through InboxVM's events stream.
 */
package by.zalrezo.messaging.ui.inbox

import commands.ActionError

sealed class InboxEvent : ActionError() {
    object ScrollToTop : InboxEvent()
    object NavigateBack : InboxEvent()
    object ShowHint : InboxEvent()
}
