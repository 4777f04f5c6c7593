/*
 * Resolves a tapped URL to action data through the deeplinks repository and maps the outcome to a
 * result holding an ActionError subtype. Success with data gives DataError, and success with null
 * data gives ExceptionFailure. A failure gives MessageError when the URL is known, otherwise
 * ExceptionFailure with the thrown error.
 */
package by.zalrezo.messaging.ui.conversation.data.command

import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError
import by.zalrezo.deeplinks.base.DeeplinksRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.sharedmodels.entity.ActionData
import result.fold
import app.network2.ApiUrls

class OnUrlClickCommand(
    private val repository: DeeplinksRepository,
) : ActionCommand<ConversationAction.OpenUrl> {

    override suspend fun execute(action: ConversationAction.OpenUrl): CommandResult =
        repository.getActionByUrl(link = action.url).fold(
            onSuccess = { actionData ->
                actionData.toSuccessResult(action)
            },
            onFailure = {
                it.toErrorResult(action)
            }
        )

    private fun ActionData?.toSuccessResult(action: ConversationAction.OpenUrl): CommandResult =
        if (this != null) {
            // A null URL falls back to ApiUrls.websiteUrl, so DataError here always gets a link.
            CommandResult.CommandResultValue(
                ActionError.DataError(
                    action.url ?: ApiUrls.websiteUrl,
                    this
                )
            )
        } else {
            CommandResult.CommandResultValue(
                ActionError.ExceptionFailure(IllegalStateException("Action data can not be null"))
            )
        }

    private fun Throwable.toErrorResult(action: ConversationAction.OpenUrl): CommandResult =
        action.url?.let {
            CommandResult.CommandResultValue(ActionError.MessageError(it))
        } ?: CommandResult.CommandResultValue(ActionError.ExceptionFailure(this))
}
