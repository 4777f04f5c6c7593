/*
 * Handles text typed into a notification's inline reply field and sends it as a chat message.
 * createReplyIntent builds an Intent that carries the NotificationMessage. onReceive checks it,
 * reads the reply from RemoteInput, queues the conversation's notification for dismissal and
 * passes the text to the reply sender. A StreamExecutor runs the sender's stream, and its
 * consumers show either a fresh notification or an error notification. Each stage is tracked with
 * status 5, 6 or 7.
 */
package com.fenlelia.messaging.core.notification.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import b40.TrackBody

import com.fenlelia.messaging.core.common.data.tracking.events.SendMessageEvent
import com.fenlelia.messaging.core.notification.ui.model.NotificationMessage

import e40.hasContent

import f40.AppComponent

import j30.ObservableExecutor
import j30.StreamExecutor

import n60.NotificationInfoProvider
import n60.NotificationReplySender

import o60.MessagingNotificationCreator
import o60.MessagingNotificationErrorCreator

import s20.StringResources

import timber.log.Timber

class DirectReplyBroadcastReceiver : BroadcastReceiver() {

    companion object {
        fun createReplyIntent(
            context: Context,
            notification: NotificationMessage,
            actionId: String
        ): Intent {
            return Intent(context, DirectReplyBroadcastReceiver::class.java).apply {
                // Adding actionId to the fixed prefix gives each notification its own action, so
                // PendingIntents built from these Intents do not match each other; onReceive
                // checks only the prefix.
                this.action = "com.fenlelia.messaging.getUi.utils.ReplyAction" + actionId
                this.putExtra("com.fenlelia.messaging.getUi.utils.key_notification", notification)
            }
        }
    }

    /**
     * Yields the NotificationInfoProvider behind infoProvider, resolved only on first use.
     */
    private val messagingNotificationCreatorLazy = lazy {
        AppComponent.getComponent()
            .provideNotificationInfoProvider()
    }
    private val messageSenderLazy = lazy { AppComponent.getComponent().provideMessageSender() }
    /**
     * Both creators are assigned in onReceive before sendReply runs, and the consumers read them
     * later; reading them before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var messagingNotificationCreator: MessagingNotificationCreator
    private lateinit var messagingNotificationErrorCreator: MessagingNotificationErrorCreator
    private val infoProvider: NotificationInfoProvider get() = messagingNotificationCreatorLazy.value
    private val messageSender: NotificationReplySender get() = messageSenderLazy.value
    private val subscriber = StreamExecutor.create()
    private val notificationHelper = ObservableExecutor.getInstance()
    private val trackerLazy = lazy { AppComponent.getComponent().provideTracker() }
    private val tracker: TrackBody get() = trackerLazy.value

    override fun onReceive(context: Context, intent: Intent) {
        val notification = intent.getParcelableExtra<NotificationMessage>(
            "com.fenlelia.messaging.getUi.utils.key_notification"
        )
        val action = intent.action
        // Only actions built by createReplyIntent pass; the actionId suffix is ignored.
        if (action != null && action.startsWith("com.fenlelia.messaging.getUi.utils.ReplyAction")) {
            // messageIdValue is nullable, so a null id fails this check. The !! on
            // conversationIdValue in sendReply relies on this check having passed.
            if (notification != null && notification.messageIdValue?.hasContent() == true && notification.conversationIdValue.hasContent()) {
                // The reply is stored in the RemoteInput results under the same string as the
                // action prefix; a missing bundle or key gives null.
                val replyText: String? = RemoteInput.getResultsFromIntent(intent)?.getString(
                    "com.fenlelia.messaging.getUi.utils.ReplyAction"
                )
                // A rejected reply returns silently, with no dismissal, send or tracking.
                if (replyText != null && replyText.hasContent()) {
                    messagingNotificationCreator = AppComponent.getComponent().provideMessagingNotificationCreator(context)
                    messagingNotificationErrorCreator = AppComponent.getComponent().provideMessagingNotificationErrorCreator(context)
                    // The dismissal is queued before the send starts, so it does not wait for the
                    // send's result.
                    dismissNotification(notification)
                    sendReply(notification, replyText, context)
                }
            }
        }
    }

    private fun dismissNotification(message: NotificationMessage) {
        val conversationId = message.conversationIdValue
        if (conversationId != null) {
            notificationHelper.execute(infoProvider.createDismissTask(conversationId))
        }
    }

    private fun sendReply(
        notification: NotificationMessage,
        replyText: String,
        context: Context
    ) {
        // Status 5 is tracked before the request is built, so it is recorded whatever the outcome.
        trackSendMessage(notification, 5)
        val subscription = messageSender.sendMessage(
            message = replyText,
            conversationId = notification.conversationIdValue!!,
            notificationMessage = notification,
            device = context.resources?.getString(StringResources.directReplyDevice),
            origin = null
        )
        // The executor subscribes to the send stream; a failure reaches the error consumer, and
        // each emitted NotificationMessage reaches the next consumer.
        subscriber.execute(
            StreamExecutor.Request(
                subscription,
                createErrorConsumer(notification),
                createNextConsumer()
            )
        )
    }

    /**
     * Logs the failure, shows an error notification for the original message and tracks status 7
     * against it.
     */
    private fun createErrorConsumer(
        notification: NotificationMessage
    ) = { throwable: Throwable ->
        Timber.tag("MESSAGING_TAG")
            .e(throwable, "sendMessageOnErrorConsumer: ")
        messagingNotificationErrorCreator.showErrorNotification(notification)
        trackSendMessage(notification, 7)
    }

    /**
     * Shows and tracks the message emitted by the sender, not the original, so the status 6 event
     * carries the emitted message's id and content.
     */
    private fun createNextConsumer() =
        { m: NotificationMessage ->
            Timber.tag("MESSAGING_TAG")
                .d("sendMessageOnNext: %s", m)

            messagingNotificationCreator.showNotification(m)
            trackSendMessage(m, 6)
        }

    // status is 5 before sending, 6 after a successful send and 7 after a failed one
    private fun trackSendMessage(messageData: NotificationMessage, status: Int) {
        // type 3 and isSuggestion false are fixed for every event from this receiver.
        tracker.track(
            SendMessageEvent(
                messageId = messageData.messageIdValue,
                type = 3,
                status = status,
                content = messageData.message,
                isSuggestion = false,
                adSubject = messageData.adSubject
            )
        )
    }
}
