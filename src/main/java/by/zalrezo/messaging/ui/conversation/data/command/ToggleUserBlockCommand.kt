/*
 * Toggles whether the conversation's user is blocked. If the loaded data marks the user as
 * blocked, it unblocks them; otherwise it blocks them. Either way the repository gets the
 * conversation's local id.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.UsersRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class ToggleUserBlockCommand(
    private val repository: UsersRepository,
    private val form: ConversationForm,
) : ActionCommand<ConversationAction.BlockUser> {

    override suspend fun execute(action: ConversationAction.BlockUser): CommandResult {
        // With no loaded conversation the repository is never called.
        val currentState = form.getLoadedState() ?: return CommandResult.EmptyResult

        if (currentState.data.userData.isBlocked) {
            repository.unblockUser(currentState.data.localId)
        } else {
            repository.blockUser(currentState.data.localId)
        }

        return CommandResult.EmptyResult
    }

}
