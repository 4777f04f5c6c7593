/*
 * Sends a text message, with the action's analytics data, for the conversation the form has
 * loaded. If nothing is loaded the message is dropped without sending. The result is always empty,
 * so no UI event follows the send.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class ConversationUpdateCommand(
    private val form: ConversationForm,
    private val useCase: SendMessageUseCase,
) : ActionCommand<ConversationAction.SendMessageTracked> {

    override suspend fun execute(action: ConversationAction.SendMessageTracked): CommandResult {
        val conversationDetails = form.getLoadedState() ?: return CommandResult.EmptyResult

        useCase.sendTextMessage(conversationDetails.data, action.message, action.analyticsData)

        return CommandResult.EmptyResult
    }
}
