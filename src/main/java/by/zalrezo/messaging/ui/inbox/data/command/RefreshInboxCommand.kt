/*
 * Handles the inbox refresh action by turning on the form's progress, asking the pagination syncer
 * to sync conversations, suspending until that sync is reported done, and then turning progress
 * off again, returning an empty command result.
 */
package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class RefreshInboxCommand(
    private val form: InboxForm,
    private val paginationSyncer: InboxPaginationSyncer,
) : ActionCommand<InboxAction.Refresh> {

    /**
     * Swipe to refresh: the progress stays on until the inbox sync finishes or fails.
     */
    override suspend fun execute(action: InboxAction.Refresh): CommandResult {
        form.startInProgress()
        paginationSyncer.syncConversations()
        paginationSyncer.awaitSynchronization()
        form.stopInProgress()
        return CommandResult.EmptyResult
    }
}
