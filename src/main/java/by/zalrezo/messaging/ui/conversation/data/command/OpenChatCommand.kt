/*
 * Opens the feedback input for the loaded conversation and records a chat-opened analytics event.
 * It needs loaded data, an ad id and a server id. If any is missing, it returns an empty result
 * and tracks nothing.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import app.analytics13.ChatOpenedEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import analytics.AnalyticsTracker
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class OpenChatCommand(
    private val form: ConversationForm,
    private val tracker: AnalyticsTracker
) : ActionCommand<ConversationAction.OnSendFeedbackClick> {

    override suspend fun execute(action: ConversationAction.OnSendFeedbackClick): CommandResult {
        val data = form.getLoadedState()?.data ?: return CommandResult.EmptyResult

        val adId = data.adData?.id ?: return CommandResult.EmptyResult
        val serverId = data.serverId ?: return CommandResult.EmptyResult

        return CommandResult.CommandResultValue(ConversationEvent.OpenFeedbackInput(
            userId = data.userData.id,
            conversationId = serverId,
            adId = adId
        ).also { tracker.track(ChatOpenedEvent(form.getLoadedState()?.data?.serverId)) })
    }
}
