/*
 * Handles the mark-as-read action by asking the conversations interactor to refresh the
 * conversation with the action's id. It then returns an empty result, so no value or event reaches
 * the caller.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.ui.conversation.data.ConversationAction

class MarkConversationAsReadCommand(
    private val conversationsInteractor: ConversationsInteractor,
) : ActionCommand<ConversationAction.MarkConversationAsRead> {

    override suspend fun execute(action: ConversationAction.MarkConversationAsRead): CommandResult {
        conversationsInteractor.refreshConversation(action.conversationID)
        return CommandResult.EmptyResult
    }
}
