package by.zalrezo.messaging.ui.inbox.data.command

import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class InitializeInboxCommand(private val initializer: ZalrezoMessagingInitializer) :
    ActionCommand<InboxAction.InitializeInbox> {

    /**
     * The inbox shows the conversation list, so initialization also syncs the inbox.
     */
    override suspend fun execute(action: InboxAction.InitializeInbox): CommandResult {
        initializer.init(isNeedInboxSync = true)
        return CommandResult.EmptyResult
    }
}
