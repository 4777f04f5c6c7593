/*
 * Posts a reply-reminder notification that opens the messages screen, titled with a generic string
 * resource and showing the push content in both collapsed and expanded form. It shares the
 * messaging group key and small icon but uses its own channel, request code and notification id.
 * The Mediator is injected first because building the deep-link intent depends on it.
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

class ReplyReminderNotificationParser : NotificationParser() {

    @Inject
    lateinit var mediator: Mediator

    override fun showNotification(context: Context, knockerNotification: KnockerNotification) {
        // Must precede the mediator access, since the lateinit field is only set by this
        // injection.
        getNotificationsFeatureComponent(context).inject(this)

        val notificationId = knockerNotification.notificationId

        val deepLinkIntent = mediator.legacyFeatureApi().messagesScreen(context)

        deepLinkIntent.putExtra("knocker_notification_read_id", notificationId)

        // Own request code and FLAG_UPDATE_CURRENT, so this PendingIntent is not shared with the
        // messaging parser and always carries the latest notification id extra.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NotificationConstants.REPLY_REMINDER_NOTIF_ID,
            deepLinkIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Stays null if the launcher drawable can't be loaded, leaving the large icon unset.
        val icon = AppCompatResources.getDrawable(context, R.mipmap.ic_launcher)?.toBitmap()
        val contentTitleText = context.getString(R.string.generic_notification_name)

        val notificationBuilder = NotificationCompat.Builder(context, NotificationConstants.REPLY_REMINDER_NOTIFICATION_CHANNEL_ID)
        notificationBuilder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(contentTitleText)
            .setContentText(knockerNotification.content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(knockerNotification.content))
            .setLargeIcon(icon)
            .setSmallIcon(R.drawable.ic_notification_mc)
            .setGroup("messaging_notification_group")
            .setGroupSummary(true)
            .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(context)
        // Id 3 differs from the messaging id 1, so a reminder and a message notification can show
        // together, each replacing only its own kind.
        notificationManager.notify(NotificationConstants.REPLY_REMINDER_NOTIF_ID, notificationBuilder.build())

    }

    override fun shouldShowInForeground() = false
}
