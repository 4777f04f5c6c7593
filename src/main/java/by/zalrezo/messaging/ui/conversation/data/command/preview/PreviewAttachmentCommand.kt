/*
 * Decides which picker to open when the add-attachment button is tapped. The choice depends on the
 * kinds of attachments already in the form, and it is returned as an event.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import app.messaging.model.DataResult
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class PreviewAttachmentCommand(private val conversationForm: ConversationForm) :
    ActionCommand<ConversationAction.OnAddAttachmentClick> {

    override suspend fun execute(action: ConversationAction.OnAddAttachmentClick): CommandResult=
        with(conversationForm) {
            val attachments = (getLoadedState()?.attachments)

            // The empty check must come first, because all() is true for an empty list. Without
            // it, an empty list would lead to SelectDocument.
            val event = when {
                attachments.isNullOrEmpty() ->  ConversationEvent.ShowAttachmentsActionsDialogs
                attachments.all { it is DataResult.Document } -> ConversationEvent.SelectDocument
                // The count passed is 10 minus the attached images, so 3 images give
                // SelectImages(7). Mixed kinds fall through to the dialog.
                attachments.all { it is DataResult.Image } -> ConversationEvent.SelectImages(10 - attachments.size)
                else -> ConversationEvent.ShowAttachmentsActionsDialogs
            }

            CommandResult.CommandResultValue(event)
        }
}
