/*
 * Opens the gallery preview when an attachment preview item is tapped. It passes the uri of every
 * loaded image attachment plus the tapped item's uri.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import app.messaging.model.DataResult
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class PreviewCommand(private val conversationForm: ConversationForm) :
    ActionCommand<ConversationAction.AttachmentPreviewItemClick> {

    override suspend fun execute(action: ConversationAction.AttachmentPreviewItemClick): CommandResult =
        with(conversationForm) {
            // Documents are left out, and image uris keep their attachment order. With no loaded
            // state, an empty result is returned.
            val images = getLoadedState()?.attachments?.filterIsInstance<DataResult.Image>()?.map { it.data.uri }
                ?: return CommandResult.EmptyResult

            // If only documents are attached, no gallery is opened.
            if (images.isEmpty()) {
                CommandResult.EmptyResult
            } else {
                // The event carries the full image list plus the tapped item's uri.
                CommandResult.CommandResultValue(
                    ConversationEvent.OpenGalleryPreview(
                        images,
                        action.item.data.uri
                    )
                )
            }
        }
}
