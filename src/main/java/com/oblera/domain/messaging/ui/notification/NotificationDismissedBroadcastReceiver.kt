/*
 * Cleans up after messaging notifications are dismissed. newIntent packs the dismissed
 * NotificationMessages into a broadcast. onReceive removes each one from the notification data
 * source, tracks the dismissal and reports it to Knocker. Nothing happens unless the action has
 * the dismiss prefix and notifications are enabled for the app.
 */
package com.oblera.domain.messaging.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import androidx.core.app.NotificationManagerCompat
import com.oblera.domain.messaging.tracking.events.NotificationDismissedEvent
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.knocker.android.Knocker
import timber.log.Timber

class NotificationDismissedBroadcastReceiver : BroadcastReceiver() {

    companion object {

        fun newIntent(
            context: Context,
            notifications: Collection<NotificationMessage>,
            actionId: String
        ): Intent {
            return Intent(context, NotificationDismissedBroadcastReceiver::class.java).apply {
                action = "com.oblera.domain.messaging.getUi.utils.DismissAction" + actionId
                // An empty collection adds no extra, so getNotificationsFromIntent returns null
                // and onReceive does nothing.
                if (notifications.isNotEmpty()) {
                    putParcelableArrayListExtra(
                        "com.oblera.domain.messaging.getUi.utils.key_notification",
                        ArrayList(notifications)
                    )
                }
            }
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val action = intent.action
        if (action != null && action.isNotEmpty() &&
            action.startsWith("com.oblera.domain.messaging.getUi.utils.DismissAction") &&
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        ) {
            getNotificationsFromIntent(intent)?.let { notifications ->
                if (notifications.isNotEmpty()) {
                    // Both collaborators are fetched once per broadcast, and only when there is
                    // something to process.
                    val (notificationDataSource, tracker) = with(MessagingUI.objectLocator) {
                        provideNotificationDataSource() to provideTrackerManager()
                    }
                    // Each notification leaves the stored notifications and is tracked before its
                    // knock is cancelled.
                    notifications.forEach {
                        // A null conversationId skips removal, but the dismissal is still tracked,
                        // with a null id.
                        it.conversationId?.let(notificationDataSource::remove)
                        tracker.trackEvent(NotificationDismissedEvent(it.conversationId))
                        // Only IllegalStateException is caught, so one failing Knocker call does
                        // not stop the loop over the remaining notifications; other exceptions
                        // propagate.
                        try {
                            Knocker.getNotification(context, it.notificationId)?.let { knock ->
                                Knocker.onMessageDismissed(context, knock)
                            }
                        } catch (e: IllegalStateException) {
                            Timber.tag("MESSAGING_TAG").e(
                                e,
                                "Knocker must be initialized, call Knocker.init(context) in the Application class, or in the first Activity"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The key matches the one newIntent writes, and a missing extra gives null.
     */
    private fun getNotificationsFromIntent(intent: Intent): ArrayList<NotificationMessage>? {
        return intent.getParcelableArrayListExtra("com.oblera.domain.messaging.getUi.utils.key_notification")
    }
}
