package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class ClearConversationsSelectionCommand(private val form: InboxForm) :
    ActionCommand<InboxAction.ClearConversationSelection> {

    override suspend fun execute(action: InboxAction.ClearConversationSelection): CommandResult {
        form.clearSelection()
        return CommandResult.EmptyResult
    }
}
