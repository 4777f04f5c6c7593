package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentsSelected

class AttachmentCleanupHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentsSelected> {
    override suspend fun execute(action: AttachmentsSelected): CommandResult {
        // Only the first attachment's status is checked; an empty list or non-incoming first item
        // downloads nothing.
        val firstStatus = action.attachment.firstOrNull()?.rawEntity?.status
        val isIncoming = firstStatus == Attachment.Status.INCOMING
        if (isIncoming) {
            // Every selected attachment is downloaded when the first is incoming, whatever the
            // others' status.
            for (attachment in action.attachment) {
                repository.downloadAttachment(attachment.rawEntity.localId)
            }
        }
        return CommandResult.EmptyResult
    }
}
