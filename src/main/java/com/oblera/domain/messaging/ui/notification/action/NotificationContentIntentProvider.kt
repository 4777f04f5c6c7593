/*
 * Creates the pending intent that opens when the user taps a message notification.
 */
package com.oblera.domain.messaging.ui.notification.action

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.TaskStackBuilder

import com.oblera.domain.messaging.ui.notification.ContentIntentProvider
import com.oblera.domain.messaging.ui.notification.NotificationIntentInjector
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider

class NotificationContentIntentProvider(
    private val activityClassProvider: MessagingActivityClassProvider,
    private val notificationIntentInjector: NotificationIntentInjector,
    private val context: Context
) : ContentIntentProvider {
    /**
     * TaskStackBuilder places the inbox intent beneath the conversation intent, so backing out of
     * the conversation lands in the inbox. Request code 0 with FLAG_UPDATE_CURRENT means a later
     * call with matching intents updates the existing pending intent's extras instead of making a
     * second one.
     */
    override fun execute(message: NotificationMessage) = message.let {
        TaskStackBuilder.create(context).apply {
            addNextIntent(activityClassProvider.getInboxActivityIntent(context))
            addNextIntent(createConversationActivityIntent(it))
        }.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createConversationActivityIntent(notification: NotificationMessage) =
        notificationIntentInjector.execute(notification)
}
