/*
 * Builds the inline reply action for a message notification and adds it to a builder when asked.
 * execute calls createReplyAction, which combines a labelled RemoteInput, an icon picked by API
 * level and the pending intent from createReplyActionPendingIntent. That intent targets a
 * broadcast receiver on API 24 and up, and an activity below that.
 */
package com.oblera.domain.messaging.ui.notification.action

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.notification.DirectReplyBroadcastReceiver
import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider
import com.oblera.domain.messaging.utils.isNotEmpty

class MessagingNotificationActionInjector(
    private val context: Context,
    private val activityClassProvider: MessagingActivityClassProvider,
    private val resourceProvider: MessagingNotificationResourceProvider,
    private val timeProvider: TimeProvider
) : NotificationActionInjector {

    /**
     * When hasReplyAction is false the builder comes back unchanged. Otherwise addAction returns
     * the same builder, so callers can keep chaining on the result either way.
     */
    override fun execute(
        builder: NotificationCompat.Builder,
        notificationMessage: NotificationMessage?,
        hasReplyAction: Boolean
    ) = if (hasReplyAction)
            builder.addAction(createReplyAction(notificationMessage))
        else
            builder

    fun createReplyAction(notification: NotificationMessage?): NotificationCompat.Action {
        val fromUserName = notification?.fromUserName
        // A zero hint resource means no hint is configured, so the label stays empty and the
        // RemoteInput below gets no label.
        val replyLabel =
            if (resourceProvider.notificationInlineReplyHint != 0)
                // The hint is a format string that takes the sender name. A null or empty name is
                // passed as an empty argument.
                context.resources.getString(
                    resourceProvider.notificationInlineReplyHint,
                    if (!fromUserName.isNullOrEmpty()) fromUserName else ""
                )
            else ""
        val remoteInput =
            RemoteInput.Builder("com.oblera.domain.messaging.getUi.utils.ReplyAction")

                .apply {
                    if (!TextUtils.isEmpty(replyLabel)) {
                        setLabel(replyLabel)
                    }
                }.build()

        val icon =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_send_message_24dp
            else R.drawable.ic_send_message_24dp_before_api_21

        // For a null message the pending intent is null, so the action is built without one.
        return NotificationCompat.Action.Builder(icon, replyLabel, createReplyActionPendingIntent(notification))
            .addRemoteInput(remoteInput).setAllowGeneratedReplies(true).build()
    }

    fun createReplyActionPendingIntent(notification: NotificationMessage?): PendingIntent? {
        notification ?: return null
        // From API 24 the reply goes to a broadcast receiver, and older versions open an activity
        // instead. Both branches use request code 5000 with FLAG_UPDATE_CURRENT, so when the
        // intents match, the earlier pending intent has its extras replaced rather than a new one
        // being created.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            val directReplyIntent =
                DirectReplyBroadcastReceiver.newIntent(context, notification, timeProvider.getTime().toString())
            return PendingIntent.getBroadcast(context, 5000, directReplyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val launchIntent = activityClassProvider.getDirectReplyActivityIntent(context, notification, timeProvider.getTime().toString())
        return PendingIntent.getActivity(context, 5000, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
