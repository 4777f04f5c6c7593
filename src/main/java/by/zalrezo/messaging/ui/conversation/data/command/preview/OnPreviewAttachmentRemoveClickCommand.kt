/*
 * On an attachment preview selection, removes that attachment object from the form's preview list.
 * How it is matched is up to the form, and the result is always empty.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class OnPreviewAttachmentRemoveClickCommand(
    private val conversationForm: ConversationForm
) : ActionCommand<ConversationAction.AttachmentPreviewSelected> {

    override suspend fun execute(action: ConversationAction.AttachmentPreviewSelected): CommandResult {
        conversationForm.removeAttachment(action.attachment)

        return CommandResult.EmptyResult
    }

}
