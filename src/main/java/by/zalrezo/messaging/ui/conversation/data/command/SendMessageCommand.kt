/*
 * Reacts to the TrackEvent action by sending the form's current text and attachments through the
 * send-message use case, then clears the input. From the action it uses only the analytics data.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase
import app.messaging.model.DataResult

class SendMessageCommand(
    private val form: ConversationForm,
    private val useCase: SendMessageUseCase
) : ActionCommand<ConversationAction.TrackEvent> {

    override suspend fun execute(action: ConversationAction.TrackEvent): CommandResult {
        val loadedState = form.getLoadedState() ?: return CommandResult.EmptyResult

        val textInput = loadedState.textInput
        val attachments = loadedState.attachments

        // Document entries become documents and Image entries become images; other kinds are
        // dropped. A null list gives null for both.
        val detailedAttachments = attachments?.filterIsInstance<DataResult.Document>()?.map { it.data }
        val simpleAttachments = attachments?.filterIsInstance<DataResult.Image>()?.map { it.data }

        useCase.sendMessage(
            loadedState.data,
            textInput,
            images = simpleAttachments,
            documents = detailedAttachments,
            analyticsData = action.analyticsData
        )

        // Clearing happens only after sendMessage returns, so the form keeps its input until then.
        form.clearInput()

        return CommandResult.EmptyResult
    }
}
