package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentInMessageClick

class AttachmentStatusHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentInMessageClick> {
    override suspend fun handle(action: AttachmentInMessageClick): CommandResult {
        // A locally created attachment is uploaded under the message id; a downloading one has its
        // download cancelled.
        val status = action.attachment.attachment.status
        when (status) {
            Attachment.Status.LOCALLY_CREATED ->
                repository.uploadAttachment(action.message.getId(), action.attachment.title)

            Attachment.Status.INCOMING_DOWNLOADING ->
                repository.cancelDownload(action.attachment.title)

            else -> return CommandResult.EmptyResult
        }
        return CommandResult.EmptyResult
    }
}
