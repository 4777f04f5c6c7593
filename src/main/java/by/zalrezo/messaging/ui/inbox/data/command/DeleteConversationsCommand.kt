/*
 * Deletes the conversations checked in the inbox and reports how many were removed. It reads the
 * form's current state once, gathers the local ids of the selected conversations, hands them to
 * the repository, then returns a count-based message.
 */
package by.zalrezo.messaging.ui.inbox.data.command

import app.resources.StringProvider
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import by.zalrezo.resources.R
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError
import kotlinx.coroutines.flow.first

class DeleteConversationsCommand(
    private val form: InboxForm,
    private val resourcesProvider: StringProvider,
    private val conversationsRepository: ConversationsRepository,
) : ActionCommand<InboxAction.DeleteSelectedConversations> {

    override suspend fun execute(action: InboxAction.DeleteSelectedConversations): CommandResult {
        // first() takes one snapshot of the state, and any state other than ContentState makes ids
        // null.
        val ids = (form.state.first() as? InboxForm.ViewState.ContentState)
            ?.items
            ?.filterIsInstance<InboxItem.Conversation>()
            ?.filter { it.isSelected }
            ?.map { it.data.localId }
            ?.toMutableList()

        // Null or empty ids skip the repository call entirely and fall through to the empty
        // result.
        if (ids?.isNotEmpty() == true) {
            conversationsRepository.deleteConversations(
                ids
            )
            // The size picks the plural form, so deleting 3 conversations yields the string's form
            // for 3.
            return CommandResult.CommandResultValue(
                ActionError.Message(
                    resourcesProvider.getQuantityString(
                        R.plurals.mes_delete_conversations_success,
                        ids.size
                    )
                )
            )
        }
        return CommandResult.EmptyResult
    }
}
