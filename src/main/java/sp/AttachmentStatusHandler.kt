/*
 * Handles a click on an attachment inside a message by choosing a repository call from the
 * attachment's status; the command always ends with an empty result.
 */
package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentInMessageClick

class AttachmentStatusHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentInMessageClick> {
    override suspend fun execute(action: AttachmentInMessageClick): CommandResult {
        // A locally created attachment (upload still pending) is taken out of its message; a
        // downloading one has its download cancelled.
        val status = action.attachment.rawEntity.status
        // Statuses other than these two make no repository call.
        when (status) {
            // Both ids are needed here: the message's local id and the attachment's, since the
            // attachment is detached from that message.
            Attachment.Status.LOCALLY_CREATED ->
                repository.deleteAttachmentFromMessage(action.message.localId, action.attachment.rawEntity.localId)

            Attachment.Status.INCOMING_DOWNLOADING ->
                repository.stopDownloadAttachment(action.attachment.rawEntity.localId)

            else -> return CommandResult.EmptyResult
        }
        return CommandResult.EmptyResult
    }
}
