/*
 * Handles a preview click on an attachment. The repository downloads it by local id when its
 * status is INCOMING, and the handler always returns an empty result.
 */
package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentPreviewClick

class AttachmentIncomingHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentPreviewClick> {
    override suspend fun execute(action: AttachmentPreviewClick): CommandResult {
        // Only incoming attachments start downloading on preview click; every other status is
        // ignored.
        val status = action.attachment.rawEntity.status
        // Both branches yield EmptyResult, so callers cannot tell whether a download started.
        when (status) {
            Attachment.Status.INCOMING -> repository.downloadAttachment(action.attachment.rawEntity.localId)
            else -> return CommandResult.EmptyResult
        }
        return CommandResult.EmptyResult
    }
}
