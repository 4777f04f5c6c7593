/*
 * Handles a push by mapping it to a conversation message and showing a messaging-style
 * notification that opens that conversation. Nothing happens unless appPreferences.mcEnabled is
 * true and mapNotification returns non-null. The message is stored first, and then the
 * conversation's stored entries build the style, so the shown history comes from the repository
 * rather than from this push alone. The launch action is ActionData serialized to JSON by a Moshi
 * adapter that is created lazily, once per instance.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationCompat
import app.deeplink.OpenConversationAction
import app.mediator.FeatureProvider
import app.pushnotifications.mapping.PushNotificationMapper
import app.util.NotificationHelper
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.pushnotifications.NotificationHandler as PushHandler
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification as NotificationType
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Moshi
import javax.inject.Inject
import notifications.MessagingSettings
import notification.applyMessagingStyle
import notification.applyNotification
import notification.setLaunchIntent

open class ReplyPushHandler(
    private val channelId: String
) : PushHandler {

    @Inject
    lateinit var mapper: PushNotificationMapper

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var repository: MessagingSettings

    @Inject
    lateinit var appPreferences: AppPreferences

    private val adapter by lazy {
        Moshi.Builder()
            .build()
            .adapter(ActionData::class.java)
    }

    override fun handle(context: Context, zalrezoNotification: NotificationType) {
        // Injection goes through injectReplyReminderHandler and comes before every read of the
        // lateinit fields below.
        notificationsFeature(context).injectReplyReminderHandler(this)

        if (appPreferences.mcEnabled) {
            mapper.mapNotification(zalrezoNotification)?.let { message ->

                val conversationId = message.conversationId
                val messageText = message.messageText

                repository.saveMessage(conversationId, messageText)

                // The second argument is true here, where ActionPushHandler passes false;
                // otherwise the two handlers build the same notification.
                val action = adapter.toJson(OpenConversationAction(conversationId, true).actionData)
                val entries = repository.getMessageEntries(conversationId)

                val notification = NotificationCompat.Builder(context, channelId)
                    .applyNotification(context, message)
                    .applyMessagingStyle(message.partnerName, message.adTitle, entries)
                    .setLaunchIntent(context, mediator, action)
                    .build()

                NotificationHelper.showNotification(
                    context,
                    repository.getNotificationId(conversationId),
                    notification
                )
            }
        }
    }

    override fun isShownInForeground(): Boolean
        = false
}
