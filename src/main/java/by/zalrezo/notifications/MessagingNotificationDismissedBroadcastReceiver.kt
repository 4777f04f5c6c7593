package by.zalrezo.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di4.contextDependencies
import app.notifications.NotificationsFeatureDependencies
import app.notifications.PushComponent
import javax.inject.Inject
import notifications.MessagingSettings

/**
 * Told when the user swipes away a chat message notification: the conversation's stored lines are
 * dropped, so the next message starts a fresh notification.
 */
class MessagingNotificationDismissedBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var repository: MessagingSettings

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a conversation id has nothing to clear.
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: return

        PushComponent.create()
            .create(context.contextDependencies()[NotificationsFeatureDependencies::class.java] as NotificationsFeatureDependencies)
            .injectMessagingDismissedReceiver(this)

        repository.clearNotifications(conversationId)
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversation_id"

        fun createIntent(context: Context, conversationId: String): Intent =
            Intent(context, MessagingNotificationDismissedBroadcastReceiver::class.java)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
    }
}
