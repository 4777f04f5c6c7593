/*
 * Builds and posts a system notification telling the user that a direct reply failed to send. The
 * channel, text, colour, icons and priority all come from the resource provider.
 * createNotificationError is the only entry point: it obtains the NotificationManager, fills a
 * NotificationCompat builder, attaches the content intent for the given message and posts the
 * result under an id derived from the message's conversation id. Colour and icons are applied only
 * when their resource id is non-zero, so a provider leaves any of them unset by returning 0.
 */
package com.oblera.domain.messaging.ui.notification.creator

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.BitmapFactory.decodeResource

import androidx.core.app.NotificationCompat

import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.ui.actions.NotificationErrorIdProvider
import com.oblera.domain.messaging.ui.conversation.renderers.ColorProviderWrapper
import com.oblera.domain.messaging.ui.notification.ContentIntentProvider
import com.oblera.domain.messaging.ui.notification.MessagingNotificationErrorCreator
import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

/**
 *
 * Schedules an android notification to show that a direct reply message wasn't sent correctly
 *
 * @param resourceProvider helps getting notification resources
 * @param context context
 * @param notificationErrorIdProvider helps to get the notification error ID
 * @param colorProviderWrapper wrapper to get a color
 * @param timeProvider time related APIs wrapper
 * @param contentIntentProvider provides the content intent to deliver when interact with notification
 *
 */
class DefaultMessagingNotificationErrorCreator(
    private val resourceProvider: MessagingNotificationResourceProvider,
    private val context: Context,
    private val notificationErrorIdProvider: NotificationErrorIdProvider,
    private val colorProviderWrapper: ColorProviderWrapper,
    private val timeProvider: TimeProvider,
    private val contentIntentProvider: ContentIntentProvider
) :
    MessagingNotificationErrorCreator {

    override fun createNotificationError(notification: NotificationMessage) {
        // If the notification service cannot be obtained, the method returns without posting
        // anything.
        val manager: NotificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager? ?: return
        // The builder is bound to the provider's channel id; on Android 8.0 and later the
        // notification is shown through that channel.
        val builder = NotificationCompat.Builder(
            context,
            resourceProvider.getNotNullNotificationChannelId()
        )
        // Auto-cancel removes the notification once it is tapped, DEFAULT_ALL requests the default
        // sound, vibration and lights, and the timestamp is taken from timeProvider instead of
        // being read here.
        builder.setContentText(context.getString(resourceProvider.getNotificationErrorContent()))
            .setAutoCancel(true)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen((timeProvider.getTime()))
            .setPriority(resourceProvider.getNotificationPriority())

        // A resource id of 0 means no colour is configured; any other id is resolved to a colour
        // value through colorProviderWrapper with the current context.
        if (resourceProvider.getNotificationColor() != 0) {
            builder.setColor(
                colorProviderWrapper.getColor(
                    context,
                    resourceProvider.getNotificationColor()
                )
            )
        }

        // The large icon resource is decoded into a Bitmap only when a non-zero resource id is
        // configured.
        if (resourceProvider.getNotificationLargeIcon() != 0) {
            builder.setLargeIcon(
                decodeResource(
                    context.resources,
                    resourceProvider.getNotificationLargeIcon()
                )
            )
        }
        if (resourceProvider.getNotificationSmallIcon() != 0) {
            builder.setSmallIcon(resourceProvider.getNotificationSmallIcon())
        }
        // Tapping the notification delivers the intent that contentIntentProvider builds for this
        // particular message.
        builder.setContentIntent(contentIntentProvider.execute(notification))

        // The id is derived from the conversation id, so posting with the id of a notification
        // still on screen replaces that notification instead of adding a second one.
        manager.notify(
            notificationErrorIdProvider.execute(notification.conversationId), builder.build()
        )
    }
}
