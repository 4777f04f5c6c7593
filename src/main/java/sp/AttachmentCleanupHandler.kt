package sp

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.AttachmentsSelected

class AttachmentCleanupHandler(
    private val repository: AttachmentsRepository
) : ActionCommand<AttachmentsSelected> {
    override suspend fun handle(action: AttachmentsSelected): CommandResult {
        // Only the first attachment's status is checked; an empty list or non-incoming first item
        // removes nothing.
        val firstStatus = action.attachments.firstOrNull()?.attachment?.status
        val isIncoming = firstStatus == Attachment.Status.INCOMING
        if (isIncoming) {
            // Every selected attachment is removed when the first is incoming, whatever the
            // others' status.
            for (attachment in action.attachments) {
                repository.removeAttachment(attachment.title)
            }
        }
        return CommandResult.EmptyResult
    }
}
