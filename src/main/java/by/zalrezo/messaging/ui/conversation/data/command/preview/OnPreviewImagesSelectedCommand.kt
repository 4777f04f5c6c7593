/*
 * Turns picked image URIs into image attachments and appends them to the form's current
 * attachments, then stores the merged list.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import app.messaging.model.DataResult
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import by.zalrezo.messaging.base.data.attachments.AttachmentResolver
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class OnPreviewImagesSelectedCommand(
    private val attachmentInfo: AttachmentResolver,
    private val conversationForm: ConversationForm
) : ActionCommand<ConversationAction.ImageUrisAttached> {

    /**
     * Existing attachments come first and new ones follow. The sort is stable, so order is kept
     * within the error and non-error groups. The whole list is then handed to addAttachments.
     */
    override suspend fun execute(action: ConversationAction.ImageUrisAttached): CommandResult =
        with(conversationForm) {
            // Any uri the resolver returns null for is dropped, so fewer attachments than uris may
            // be added. A missing loaded state counts as no existing attachments.
            val newAttachments = action.uri.mapNotNull { uri ->
                attachmentInfo.resolveAttachment(uri, AttachmentTypeResponse.IMAGE)
                    ?.let { DataResult.Image(it) }
            }
            (getLoadedState()?.attachments.orEmpty() + newAttachments)
                // attachments with an error go first
                .sortedWith(compareBy { it.error == null })
                .let { addAttachments(it) }

            CommandResult.EmptyResult
        }
}
