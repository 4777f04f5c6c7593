/*
 * Handles a delete click on an attachment by removing it through the repository, then returns an
 * empty result.
 */
package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentDeleteClick

class AttachmentDeleteHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentDeleteClick> {
    override suspend fun execute(action: AttachmentDeleteClick): CommandResult {
        // Removal is keyed by the attachment title, not its local id.
        repository.removeAttachment(action.attachment.title)
        return CommandResult.EmptyResult
    }
}
