package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class OnIncomingMessageContentVisibleCommand(
    private val conversationForm: ConversationForm,
    val conversationsInteractor: ConversationsInteractor,
) : ActionCommand<ConversationAction.MessageContentClick> {

    /**
     * Acts only on incoming messages whose conversation has both a server id and a local id and
     * whose message has a server id; any missing value ends the command with an empty result.
     */
    override suspend fun execute(action: ConversationAction.MessageContentClick): CommandResult {
        if (action.item.data.status != Message.Status.INCOMING) return CommandResult.EmptyResult

        val id = conversationForm.getLoadedState()?.data?.serverId
        val localId = conversationForm.getLoadedState()?.data?.localId
        val messageId = action.item.data.id

        if (id == null || localId == null || messageId == null) {
            return CommandResult.EmptyResult
        }

        // While a seller rating is pending, the message is not updated at all.
        if (conversationForm.isRateSellerPending()) {
            return CommandResult.EmptyResult
        }

        conversationsInteractor.updateMessage(
            conversationId = id,
            localConversationId = localId,
            messageId = messageId,
        )

        return CommandResult.EmptyResult
    }
}
