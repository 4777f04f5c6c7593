/*
 * Moves a pending attachment preview in the form from fromPosition to toPosition. Both positions
 * are passed on unchecked, so any range rule is up to the form. The result is always empty.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class OnPreviewAttachmentMoveCommand(
    private val conversationForm: ConversationForm
) : ActionCommand<ConversationAction.MoveItem> {

    override suspend fun execute(action: ConversationAction.MoveItem): CommandResult {
        conversationForm.moveAttachment(action.fromPosition, action.toPosition)

        return CommandResult.EmptyResult
    }
}
