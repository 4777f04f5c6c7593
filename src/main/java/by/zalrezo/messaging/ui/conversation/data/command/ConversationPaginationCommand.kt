package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import error.ConversationPaginationError
import logging.CrashReporter
import commands.ActionCommand

internal class ConversationPaginationCommand(
    private val form: ConversationForm,
    private val conversationsInteractor: ConversationsInteractor,
    private val zalrezoCrashlytics: CrashReporter
) : ActionCommand<ConversationAction.TryPaginate> {

    override suspend fun execute(action: ConversationAction.TryPaginate): ActionCommand.CommandResult {
        val loadedState = form.getLoadedState() ?: return ActionCommand.CommandResult.EmptyResult

        // An empty list has no anchor, so paging waits for the first load.
        if (loadedState.getData().isEmpty()) {
            return ActionCommand.CommandResult.EmptyResult
        }

        // Returns early while a pagination is already in progress, so a second TryPaginate does
        // not start an overlapping load for the same page.
        if (loadedState.isPagination()) {
            return ActionCommand.CommandResult.EmptyResult
        }

        // The last loaded message id is the paging anchor; without one there is nothing to page
        // from, so no request is made.
        val lastMessageId = loadedState.getData().getLastMessageId() ?: return ActionCommand.CommandResult.EmptyResult
        try {
            conversationsInteractor.loadMoreMessages(
                requestId = lastMessageId,
                loadAll = action.isReload(),
                errorDispatcher = {
                    form.startPagination()
                }
            )
        } catch (e: Throwable) {
            // Failures are reported with the anchor id rather than rethrown, so the command still
            // returns EmptyResult.
            zalrezoCrashlytics.recordException(ConversationPaginationError(lastMessageId, e))
        }
        return ActionCommand.CommandResult.EmptyResult
    }
}
