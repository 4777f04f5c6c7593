/*
 * Returns a scroll-to-top event when the first non-divider item of the conversation list changes
 * to a positioned message content. Any other change, or no change, gives an empty result.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class ConversationItemsCommand(
) : ActionCommand<ConversationAction.ItemsUpdated> {

    override suspend fun execute(action: ConversationAction.ItemsUpdated): CommandResult {
        val previous = action.previousItems?.firstOrNull { it !is ConversationItem.DividerItem }
        val current = action.newItems.firstOrNull { it !is ConversationItem.DividerItem }

        // A missing previous list never scrolls. Neither does a leading item that is equal to the
        // last one, compared with equals.
        if (previous == null || current == previous) return CommandResult.EmptyResult

        return if (current is ConversationItem.MessageContent.PositionedMessageContent) {
            CommandResult.CommandResultValue(ConversationEvent.ScrollToTop)
        } else {
            CommandResult.EmptyResult
        }
    }

}
