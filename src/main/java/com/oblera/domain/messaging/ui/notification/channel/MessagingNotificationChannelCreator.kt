/*
 * Creates the notification channel from values held by the resource provider. execute does nothing
 * when no channel id is configured, when the notification service is unavailable, or when a
 * channel with that id already exists. Only when all three checks pass does
 * createNotificationChannel build the channel and register it.
 */
package com.oblera.domain.messaging.ui.notification.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider

open class MessagingNotificationChannelCreator(
    private val resourceProvider: MessagingNotificationResourceProvider,
    private val context: Context
) : NotificationChannelCreator {

    /**
     * getNotificationChannel is an API 26 method, like the createNotificationChannel call below.
     */
    override fun execute () {
        with(resourceProvider) {
            if (!notificationChannelId.isNullOrEmpty()) {
                val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (notificationManager != null &&
                    notificationManager.getNotificationChannel(notificationChannelId) == null
                ) {
                    createNotificationChannel()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    protected open fun createNotificationChannel() =
        with(resourceProvider) {
            // Nothing is created unless hasChannel() is true, even when execute found the channel
            // missing.
            if (hasChannel()) {
                val channel = NotificationChannel(
                    notificationChannelId, notificationChannelName, notificationChannelImportance
                )
                channel.enableLights(lightsChannelEnable)
                channel.enableVibration(vibrationChannelEnable)
                // A zero light color leaves the channel's default light color. The sound is set
                // only when both the sound and its audio attributes are non-null.
                if (notificationChannelColor != 0) {
                    channel.lightColor = notificationChannelColor
                }
                if (notificationChannelSound != null && notificationChannelAudioAttributes != null) {
                    channel.setSound(notificationChannelSound, notificationChannelAudioAttributes)
                }

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.createNotificationChannel(channel)
            }
        }
}
