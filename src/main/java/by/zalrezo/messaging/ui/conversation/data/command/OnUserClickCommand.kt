/*
 * Looks up the user id that belongs to the loaded conversation's local id and returns it wrapped
 * in a TextError value.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError
import by.zalrezo.messaging.base.data.UsersRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class OnUserClickCommand(
    private val form: ConversationForm,
    private val repository: UsersRepository,
) : ActionCommand<ConversationAction.OnUserClick> {

    override suspend fun execute(action: ConversationAction.OnUserClick): CommandResult {
        // With no loaded state or no local id, nothing is looked up and the result is empty.
        val conversationLocalId = form.getLoadedState()?.data?.localId ?: return CommandResult.EmptyResult
        return try {
            val localId = repository.getUserIdByLocalConversationId(conversationLocalId)
            CommandResult.CommandResultValue(ActionError.TextError(value = localId))
        } catch (e: Throwable) {
            CommandResult.EmptyResult
        }
    }
}
