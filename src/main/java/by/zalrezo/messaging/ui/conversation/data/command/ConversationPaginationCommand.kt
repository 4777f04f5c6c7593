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
        if (loadedState.items.isEmpty()) {
            return ActionCommand.CommandResult.EmptyResult
        }

        // Returns early while a pagination is already in progress, so a second TryPaginate does
        // not start an overlapping load for the same page.
        if (loadedState.pagination) {
            return ActionCommand.CommandResult.EmptyResult
        }

        // Older messages are paged in by the server conversation id; a conversation not yet on
        // the server has nothing to page from, so no request is made.
        val conversationId = loadedState.data.serverId ?: return ActionCommand.CommandResult.EmptyResult
        try {
            conversationsInteractor.loadMoreMessages(
                conversationId = conversationId,
                isReload = action.isReload,
                onSyncStarted = {
                    form.startPagination()
                }
            )
        } catch (e: Throwable) {
            // Failures are reported with the conversation id rather than rethrown, so the command still
            // returns EmptyResult.
            zalrezoCrashlytics.recordException(ConversationPaginationError(conversationId, e))
        }
        return ActionCommand.CommandResult.EmptyResult
    }
}
