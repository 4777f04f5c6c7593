/*
 * Extension helpers that set up a NotificationCompat.Builder for a messaging push.
 * applyNotification applies the shared appearance and a delete intent, setLaunchIntent attaches
 * the tap action, and applyMessagingStyle adds a conversation-style body. Each one returns the
 * builder, so the calls chain. Order only matters where two calls set the same property. The
 * delete intent is a broadcast to MessagingNotificationDismissedBroadcastReceiver that carries the
 * push's conversationId.
 */
package notification

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat as ContextResources
import app.mediator.FeatureProvider
import by.zalrezo.notifications.MessagingNotificationDismissedBroadcastReceiver
import by.zalrezo.re.ui.R
import notifications.MessagingSettings
import app.pushnotifications.model.PushMessageData

fun NotificationCompat.Builder.applyNotification(context: Context, data: PushMessageData): NotificationCompat.Builder = this
    .setOngoing(false)
    .setShowWhen(true)
    .setContentText(data.messageText)
    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
    .setAutoCancel(true)
    .setWhen(System.currentTimeMillis())
    .setSmallIcon(R.drawable.ic_notification)
    .setColor(ContextResources.getColor(context, R.color.zalrezo_green))
    .setDeleteIntent(createDismissPendingIntent(context = context, conversationId = data.conversationId))

fun NotificationCompat.Builder.setLaunchIntent(
    context: Context,
    mediator: FeatureProvider,
    actionJson: String?
): NotificationCompat.Builder {
    // A null actionJson falls back to the navigator's empty intent; otherwise the navigator builds
    // the intent from the JSON.
    val resultIntent = if (actionJson == null) {
        mediator.actionNavigator.createEmptyIntent(context)
    } else {
        mediator.actionNavigator.createIntent(context, actionJson)
    }

    resultIntent.apply {
        // Assigning flags replaces any flags the navigator set, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
    }

    // Request code 0 with FLAG_UPDATE_CURRENT means launch intents that differ only in extras
    // share one PendingIntent. The latest call replaces its extras, so tapping an older
    // notification can run the newest action.
    val pendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )
    return this.setContentIntent(pendingIntent)
}

fun NotificationCompat.Builder.applyMessagingStyle(
    partnerName: String,
    title: String,
    messages: List<MessagingSettings.Message>
): NotificationCompat.Builder {
    // A single Person is reused for every message, so each entry shows partnerName as its sender.
    val person = Person.Builder().setName(partnerName).build()
    val messagingStyle = NotificationCompat.MessagingStyle(person)

    messages.forEach { entity ->
        messagingStyle.addMessage(
            NotificationCompat.MessagingStyle.Message(
                entity.text,
                entity.timestamp,
                person
            )
        )
    }
    messagingStyle.setConversationTitle(title)
    return setStyle(messagingStyle)
}

/**
 * Request code 1000 keeps this broadcast apart from the launch intent's code 0. Dismiss intents
 * that differ only in extras share one PendingIntent, whose extras FLAG_UPDATE_CURRENT overwrites
 * with the latest conversationId.
 */
fun createDismissPendingIntent(context: Context, conversationId: String): PendingIntent =
    PendingIntent.getBroadcast(
        context,
        1000,
        MessagingNotificationDismissedBroadcastReceiver.createIntent(context, conversationId),
        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    )
