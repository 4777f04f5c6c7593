package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError
import kotlinx.coroutines.flow.first

class MarkConversationsAsUnreadCommand(
    private val conversationsRepository: ConversationsRepository,
    private val form: InboxForm,
) : ActionCommand<InboxAction.MarkConversationsAsUnread> {

    /**
     * Marks the selected conversations as unread on the server (by server id; conversations not
     * yet on the server are skipped) and clears the selection.
     */
    override suspend fun execute(action: InboxAction.MarkConversationsAsUnread): CommandResult {
        val serverIds = (form.state.first() as? InboxForm.ViewState.ContentState)
            ?.items
            ?.filterIsInstance<InboxItem.Conversation>()
            ?.filter { it.isSelected }
            ?.mapNotNull { it.data.serverId }
            .orEmpty()

        form.clearSelection()

        if (serverIds.isEmpty()) {
            return CommandResult.EmptyResult
        }

        return conversationsRepository.markConversationAsUnread(serverIds).fold(
            onSuccess = { CommandResult.EmptyResult },
            onFailure = { CommandResult.CommandResultValue(ActionError.GeneralError) }
        )
    }
}
