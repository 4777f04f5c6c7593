/*
 * Marks one conversation as selected when a select action arrives. The form holds the selection,
 * and this command returns no result.
 */
package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class SelectConversationCommand(private val form: InboxForm) :
    ActionCommand<InboxAction.SelectConversation> {

    override suspend fun execute(action: InboxAction.SelectConversation): CommandResult {
        form.selectItem(action.data)
        return CommandResult.EmptyResult
    }
}
