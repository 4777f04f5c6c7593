package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.data.inbox.InboxSyncState
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import kotlinx.coroutines.flow.first

class PaginationCommand(
    private val form: InboxForm,
    private val paginationSyncer: InboxPaginationSyncer,
) : ActionCommand<InboxAction.Pagination> {

    /**
     * Shows the loading item while the next page loads; a failed page ends in ERROR_PAGINATION,
     * which the form shows as the pagination error.
     */
    override suspend fun execute(action: InboxAction.Pagination): CommandResult {
        form.startLoading()
        paginationSyncer.loadMoreConversations()
        paginationSyncer.stateFlow.first {
            it == InboxSyncState.FINISHED || it == InboxSyncState.ERROR || it == InboxSyncState.ERROR_PAGINATION
        }
        form.stopLoading()
        return CommandResult.EmptyResult
    }
}
