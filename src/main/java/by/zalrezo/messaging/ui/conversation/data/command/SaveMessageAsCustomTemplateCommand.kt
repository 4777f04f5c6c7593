package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.data.CustomTemplatesRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import logging.ErrorLogger

class SaveMessageAsCustomTemplateCommand(
    private val customTemplatesRepository: CustomTemplatesRepository,
) : ActionCommand<ConversationAction.SendMessage> {

    override suspend fun execute(action: ConversationAction.SendMessage): CommandResult {
        // Outcomes: a non-null value gives the success popup; a missing value becomes a backend
        // exception with a null pointer cause.
        val result = customTemplatesRepository.createTemplate(action.message)
        // Any failure is wrapped into a backend exception so its code can be checked
        val exception = result.exceptionOrNull() as? ZalrezoBackendException
            ?: if (result.getOrNull() != null) {
                return CommandResult.CommandResultValue(ConversationEvent.SaveCustomTemplatesSuccessPopup)
            } else {
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
        // Each failure is logged before mapping. Code MST0186 sets isLimit, MST0187 sets
        // isDuplicate; any other code leaves both false.
        ErrorLogger.log(exception)
        return CommandResult.CommandResultValue(
            ConversationEvent.DuplicateLimitState(
                isLimit = exception.code == "MST0186",
                isDuplicate = exception.code == "MST0187",
            )
        )
    }
}
