/*
 * Passes each edit of the message text field to the conversation form, which stores the new input.
 * The command returns an empty result every time.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm

class OnMessageInputChangedCommand(
    private val conversationForm: ConversationForm,
) : ActionCommand<ConversationAction.MessageTextChanged> {

    override suspend fun execute(action: ConversationAction.MessageTextChanged): CommandResult {
        // The new value goes to the form as received, with no trimming or checks here.
        conversationForm.updateInput(action.newValue)
        return CommandResult.EmptyResult
    }
}
