/*
 * Clears the selection on one conversation when an unselect action arrives. The form holds the
 * selection, and this command returns no result.
 */
package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class UnselectConversationCommand(private val form: InboxForm) :
    ActionCommand<InboxAction.UnselectConversation> {

    override suspend fun execute(action: InboxAction.UnselectConversation): CommandResult {
        form.unselectItem(action.data)
        return CommandResult.EmptyResult
    }
}
