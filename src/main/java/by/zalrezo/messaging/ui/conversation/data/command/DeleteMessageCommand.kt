/*
 * On a message selection, asks the repository to delete the failed message with that item's local
 * id. The result is empty, so no UI event is emitted.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.MessagesRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class DeleteMessageCommand(
    private val repository: MessagesRepository
) : ActionCommand<ConversationAction.MessageSelected> {

    override suspend fun execute(action: ConversationAction.MessageSelected): CommandResult {
        repository.deleteFailedMessage(action.data.localId)
        return CommandResult.EmptyResult
    }

}
