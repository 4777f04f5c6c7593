package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError

class MarkAsUnreadCommand(
    private val conversationsRepository: ConversationsRepository,
    private val form: ConversationForm,
) : ActionCommand<ConversationAction.MarkAsUnread> {

    /**
     * Marks the open conversation as unread by its server id. The view model shows the loader
     * before this runs; a success hides it again, a failure is reported as the general error.
     */
    override suspend fun execute(action: ConversationAction.MarkAsUnread): CommandResult {
        val serverId = form.getLoadedState()?.data?.serverId
            ?: return CommandResult.CommandResultValue(ConversationEvent.HideMarkAsUnreadLoader)

        return conversationsRepository.markConversationAsUnread(listOf(serverId)).fold(
            onSuccess = { CommandResult.CommandResultValue(ConversationEvent.HideMarkAsUnreadLoader) },
            onFailure = { CommandResult.CommandResultValue(ActionError.GeneralError) }
        )
    }
}
