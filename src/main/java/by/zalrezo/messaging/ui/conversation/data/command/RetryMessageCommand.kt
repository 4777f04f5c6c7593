/*
 * On a message long click, asks the repository to resend the failed message with the item's local
 * id. The result is always empty, so no UI event is emitted.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.MessagesRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class RetryMessageCommand(
    private val repository: MessagesRepository
) : ActionCommand<ConversationAction.MessageLongClick> {

    override suspend fun execute(action: ConversationAction.MessageLongClick): CommandResult {
        repository.resendFailedMessage(action.data.localId)
        return CommandResult.EmptyResult
    }
}
