/*
 * Builds the event that opens the conversation's extra-actions menu from the form's loaded data.
 * When nothing is loaded, every flag is false, so the user shows as not blocked and neither the
 * block nor the feedback option is offered.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class ConversationControlsCommand(
    private val form: ConversationForm
) : ActionCommand<ConversationAction.OnMoreActionsClick> {

    override suspend fun execute(action: ConversationAction.OnMoreActionsClick): CommandResult {
        val data = form.getLoadedState()?.data

        // The list is destructured by position: blocked flag, then block option, then feedback
        // option. Reordering either side would silently swap the flags.
        val (isBlocked, showBlockAction, showSendFeedbackAction) = if (data != null) {
            listOf(
                data.userData.isBlocked,
                !data.isSystemConversation,
                data.canSendFeedback
            )
        } else listOf(false, false, false)

        return CommandResult.CommandResultValue(
            ConversationEvent.ShowMoreActions(
                isBlocked = isBlocked,
                showBlockAction = showBlockAction,
                isSendFeedbackShown = showSendFeedbackAction
            )
        )
    }
}
