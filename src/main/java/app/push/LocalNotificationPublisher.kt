/*
 * Posts a plain text notification built from a push's data values "push_title", "push_message" and
 * "action". Every push handled by one instance is shown on channelId under the notificationId
 * given at construction. handle injects mediator before calling buildNotification, because its
 * setLaunchIntent step reads mediator. A direct call to buildNotification needs that same order.
 */
package app.push

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat as ContextResources
import app.mediator.FeatureProvider
import app.util.NotificationHelper
import by.zalrezo.pushnotifications.NotificationHandler as PushHandler
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification as NotificationType
import by.zalrezo.re.ui.R
import javax.inject.Inject
import notification.setLaunchIntent

class LocalNotificationPublisher(
    private val notificationId: Int,
    private val channelId: String
) : PushHandler {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun handle(context: Context, zalrezoNotification: NotificationType) {
        notificationsFeature(context).injectDefaultHandler(this)

        // A missing key gives empty text instead of null, while the action value stays nullable
        // and is passed through as is.
        val title = zalrezoNotification.getDataValue("push_title").orEmpty()
        val message = zalrezoNotification.getDataValue("push_message").orEmpty()

        val notification = buildNotification(
            context,
            title,
            message,
            zalrezoNotification.getDataValue("action")
        )

        NotificationHelper.showNotification(context, notificationId, notification)
    }

    /**
     * Unlike the two conversation handlers, this one reports true.
     */
    override fun isShownInForeground(): Boolean
        = true

    /**
     * Auto-cancel is on, and the post time is taken when the notification is built.
     */
    fun buildNotification(context: Context, title: String, message: String, action: String?): Notification =
        NotificationCompat.Builder(context, channelId)
            .setLaunchIntent(context, mediator, action)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setStyle(NotificationCompat.BigTextStyle().bigText(""))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextResources.getColor(context, R.color.zalrezo_green))
            .build()

    companion object
}
