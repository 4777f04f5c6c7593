/*
 * Turns a click on a message's images into an event that opens a gallery, titled with the sender's
 * name and showing the message text and a localized time-ago.
 */
package sp

import android.net.Uri
import app.account.AccountInfo
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import app.format2.DateFormatter
import app.resources.StringProvider
import by.zalrezo.messaging.ui.conversation.data.ConversationAction.OnImagesClick
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.resources.R

class SendMessageActionHandler(
    private val accountInfo: AccountInfo,
    private val conversationForm: ConversationForm,
    private val resourcesProvider: StringProvider
) : ActionCommand<OnImagesClick> {
    override suspend fun execute(action: OnImagesClick): CommandResult {

        val images = ArrayList<Uri>()
        // Points with a null uri are skipped, so the gallery list can be shorter than the
        // message's images.
        for (point in action.images) {
            val uri = point.uri
            if (uri != null) {
                images.add(uri)
            }
        }
        // The clicked uri wins, else the first collected one; with neither, nothing opens.
        val mainImage = action.image.uri ?: images.firstOrNull() ?: return CommandResult.EmptyResult

        val timeAgoLocalized = DateFormatter.formatTimeAgoLocalized(resourcesProvider, action.message.rawTime) ?: ""
        // Others' messages take the name from the loaded conversation state; if it is absent, a
        // default conversation name is used.
        val userName = if (action.message.isMy)
            accountInfo.name
        else
            conversationForm.getLoadedState()?.data?.userData?.name
        val title = userName ?: resourcesProvider.getString(R.string.mes_conversation_default_name)

        val subject = ConversationEvent.OpenGallery(
            images,
            mainImage,
            title,
            action.message.text,
            timeAgoLocalized,
        )
        return CommandResult.CommandResultValue(subject)
    }
}
