/*
 * Deletes the loaded conversation through the repository by its local id. It then returns a string
 * resource confirming the deletion. Without loaded data or a local id, nothing is deleted and the
 * result is empty.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.resources.R
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError

class DeleteConversationCommand(
    private val form: ConversationForm,
    private val conversationsRepository: ConversationsRepository,
) : ActionCommand<ConversationAction.DeleteConversation> {
    override suspend fun execute(action: ConversationAction.DeleteConversation): CommandResult {
        val localId = form.getLoadedState()?.data?.localId

        return if (localId != null) {
            conversationsRepository.deleteConversation(localId)
            // The confirmation is carried in an ActionError.ResourceError, so it reaches the
            // screen the same way error messages do.
            CommandResult.CommandResultValue(ActionError.ResourceError(R.string.mes_conversation_delete_conversations_deleted))
        } else {
            CommandResult.EmptyResult
        }
    }
}
