package by.zalrezo.messaging.ui.conversation.data.command

import app.analytics13.MessageTemplateClickedEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase
import analytics.AnalyticsTracker
import commands.ActionCommand
import commands.ActionCommand.CommandResult

class SendTemplateCommand(
    private val form: ConversationForm,
    private val useCase: SendMessageUseCase,
    private val tracker: AnalyticsTracker,
) : ActionCommand<ConversationAction.TemplateSelected> {

    override suspend fun execute(action: ConversationAction.TemplateSelected): CommandResult {
        val conversationDetails = form.getLoadedState() ?: return CommandResult.EmptyResult

        // The click is only tracked when the conversation has an ad id. The message is still sent
        // without one.
        conversationDetails.data.adData?.id?.let {
            tracker.track(
                MessageTemplateClickedEvent(
                    it,
                    action.template.id,
                    action.template.text
                )
            )
        }
        // The template text is sent as the message body, marked as a template message, with no
        // attachments.
        useCase.sendMessage(conversationDetails.data, action.template.text, null, null, action.analyticsData, isMessageTemplate = true)

        return CommandResult.EmptyResult
    }
}
