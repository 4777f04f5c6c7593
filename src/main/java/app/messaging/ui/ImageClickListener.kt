package app.messaging.ui

import by.zalrezo.messaging.ui.conversation.data.ConversationItem

interface ImageClickListener {

    /**
     * Called on every qualifying visibility change, not just once, so implementations must
     * tolerate repeats.
     */
    fun onItemVisible(item: ConversationItem.MessageContent.LocatedMessageContent)

    // The item counts as seen once at least 70% of its height is visible.
    fun onItemVisibilityChanged(item: ConversationItem.MessageContent.LocatedMessageContent, percentHeight: Float) {
        if (percentHeight >= 0.7f) {
            onItemVisible(item)
        }
    }
}
