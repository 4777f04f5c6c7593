/*
 * Handles the result of closing the gallery preview. It keeps only the loaded attachments whose
 * URIs the preview still reports, then either sends them with the preview's text or puts them back
 * into the form with that text. Both branches read and change the shared ConversationForm state.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import app.messaging.model.DataResult
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase

class OnPreviewGalleryClosedCommand(
    private val sendMessageUseCase: SendMessageUseCase,
    private val conversationForm: ConversationForm
) : ActionCommand<ConversationAction.GalleryResultReceived> {

    override suspend fun execute(action: ConversationAction.GalleryResultReceived): CommandResult =
        with(conversationForm) {
            // If the form has no loaded state, the action is ignored and nothing is sent or
            // restored.
            val attachments = getLoadedState()?.attachments
                ?: return CommandResult.EmptyResult

            // Attachments whose uri is missing from the result's uris drop out. For example, three
            // attachments and two returned uris leave two.
            val selectedImages = attachments.filter { action.result.uris.contains(it.data.uri) }
            if (action.result.shouldSend) {
                // Images and documents are split by subtype and passed to sendMessage as separate
                // lists of their data.
                val selectedAttachments =
                    selectedImages.filterIsInstance<DataResult.Image>().map { it.data }
                val selectedDocuments =
                    selectedImages.filterIsInstance<DataResult.Document>().map { it.data }

                val data = getLoadedState()?.data ?: return CommandResult.EmptyResult

                clearInput()
                sendMessageUseCase.sendMessage(
                    data,
                    action.result.text,
                    selectedAttachments,
                    selectedDocuments,
                    action.analyticsData
                )
            } else {
                // When not sending, the kept selection and the preview's text go back into the
                // form for further editing.
                addAttachments(selectedImages)
                updateInput(action.result.text)
            }

            CommandResult.EmptyResult
        }

}
