/*
 * Posts a direct-message notification that opens the messages screen, with sender name, message
 * text and an unread badge count read from the push data, then asks the Mediator to refresh the
 * message count. The Mediator is injected at the start of each call, so that has to happen before
 * the intent is built.
 */
package by.zalrezo.notifications.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap

import by.zalrezo.notifications.R
import by.zalrezo.re.mediator.Mediator

import com.oblera.knocker.android.model.KnockerNotification

import javax.inject.Inject

class MessagingNotificationParser : NotificationParser() {

    @Inject
    lateinit var mediator: Mediator


    override fun showNotification(context: Context, knockerNotification: KnockerNotification) {
        getNotificationsFeatureComponent(context).inject(this)

        val notificationId = knockerNotification.notificationId

        val data = knockerNotification.data

        val deepLinkIntent = mediator.legacyFeatureApi().messagesScreen(context)

        deepLinkIntent.putExtra("knocker_notification_read_id", notificationId)

        // Request code 0: an existing matching PendingIntent is reused, and its
        // extras are replaced by this notification's id.
        val pendingIntent = PendingIntent.getActivity(context, 0, deepLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Null when the launcher drawable can't be loaded, in which case no large icon is set.
        val icon = AppCompatResources.getDrawable(context, R.mipmap.ic_launcher)?.toBitmap()
        val fromUserName = data["fromUserName"]
        val message = data["message"]
        val bCounter = data["globalCounter"]
        // A missing globalCounter gives 0; a non-numeric value makes toInt throw
        // NumberFormatException.
        val counter: Int = bCounter?.toInt() ?: 0

        val notificationBuilder = NotificationCompat.Builder(context, NotificationConstants.MC_NOTIFICATION_CHANNEL_ID)
        // Sender name also serves as the ticker; the notification is its own group summary under
        // the same group key the reply reminder uses.
        notificationBuilder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(fromUserName)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(""))
            .setLargeIcon(icon)
            .setSmallIcon(R.drawable.ic_notification_mc)
            .setTicker(fromUserName)
            .setGroup("messaging_notification_group")
            .setGroupSummary(true)
            .setContentIntent(pendingIntent)

        // Only a positive count sets the badge number, so 0 or a negative value leaves it unset.
        if (counter > 0) {
            notificationBuilder.setNumber(counter)
        }


        val notificationManager = NotificationManagerCompat.from(context)
        // Fixed id 1: each new message notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(NotificationConstants.MC_NOTIF_ID, notificationBuilder.build())

        updateNotificationCount()
    }

    private fun updateNotificationCount() {
        mediator.legacyFeatureApi().updateMcCount()
    }

    override fun shouldShowInForeground() = false
}
