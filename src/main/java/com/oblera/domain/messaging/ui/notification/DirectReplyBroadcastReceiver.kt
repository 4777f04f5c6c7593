/*
 * Handles a reply typed into a messaging notification. newIntent builds the broadcast carrying the
 * NotificationMessage. onReceive checks it, takes the RemoteInput text, marks the conversation
 * read and sends the reply. These two run as separate Rx subscriptions, not chained, so their
 * completion order is not fixed. Each send is tracked with status 5 before the request, then 6 on
 * success or 7 on failure.
 */
package com.oblera.domain.messaging.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import androidx.core.app.RemoteInput
import com.oblera.domain.messaging.actions.MarkConversationAsRead
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.actions.DirectReply
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator
import com.oblera.domain.messaging.ui.notification.MessagingNotificationErrorCreator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Top-level lambdas, so each receiver's lazy delegates ask objectLocator only on first access, not
 * when the receiver is built.
 */
private val markConversationAsReadProvider: () -> MarkConversationAsRead =
    { MessagingUI.objectLocator.provideMarkConversationAsRead() }

private val directReplyProvider: () -> DirectReply =
    { MessagingUI.objectLocator.provideDirectReply() }

private val trackerProvider: () -> TrackerManager =
    { MessagingUI.objectLocator.provideTrackerManager() }

class DirectReplyBroadcastReceiver : BroadcastReceiver() {
    /**
     * Assigned in onReceive before sendReply subscribes. The success and error consumers read
     * these fields, so they must be set first.
     */
    private lateinit var messagingNotificationCreator: MessagingNotificationCreator
    private lateinit var messagingNotificationErrorCreator: MessagingNotificationErrorCreator
    private val markConversationAsReadLazy = lazy(markConversationAsReadProvider)
    private val directReplyLazy = lazy(directReplyProvider)
    private val compositeDisposable = CompositeDisposable()
    private val trackerLazy = lazy(trackerProvider)

    private val directReply: DirectReply
        get() = directReplyLazy.value

    private val markConversationAsRead
        get() = markConversationAsReadLazy.value

    private val tracker
        get() = trackerLazy.value

    companion object {
        fun newIntent(
            context: Context,
            notification: NotificationMessage,
            actionId: String
        ): Intent {
            return Intent(context, DirectReplyBroadcastReceiver::class.java).apply {
                // The actionId suffix gives each intent its own action, while onReceive accepts
                // any action that starts with the shared prefix.
                action = "com.oblera.domain.messaging.getUi.utils.ReplyAction" + actionId
                putExtra("com.oblera.domain.messaging.getUi.utils.key_notification", notification)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationMessage: NotificationMessage? =
            intent.getParcelableExtra("com.oblera.domain.messaging.getUi.utils.key_notification")

        val action = intent.action
        // Goes on only for the reply prefix and a notification with a non-empty messageId and
        // conversationId. A missing extra fails both id checks.
        if (action?.startsWith("com.oblera.domain.messaging.getUi.utils.ReplyAction") == true &&
            notificationMessage?.messageId.isNullOrEmpty().not() &&
            notificationMessage?.conversationId.isNullOrEmpty().not()
        ) {
            val remoteInput = RemoteInput.getResultsFromIntent(intent)
            // The reply text is read under the same string as the action prefix, so the
            // RemoteInput must use that key. If there are no results or the text is empty, nothing
            // is done.
            val message = remoteInput?.getCharSequence("com.oblera.domain.messaging.getUi.utils.ReplyAction")?.toString()

            if (!message.isNullOrEmpty() && notificationMessage != null) {
                messagingNotificationCreator = MessagingUI.objectLocator.provideNotificationCreator(context)
                messagingNotificationErrorCreator =
                    MessagingUI.objectLocator.provideMessagingNotificationErrorCreator(context)

                markAsRead(notificationMessage)
                sendReply(notificationMessage, message, context)
            }
        }
    }

    private fun markAsRead(message: NotificationMessage) {
        // Skipped when conversationId is null. Completion is ignored and errors are only logged.
        message.conversationId?.let {
            compositeDisposable.add(
                markConversationAsRead.execute(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { error -> Timber.tag("MESSAGING_TAG").e(error, "markAsRead: ") })
            )
        }
    }

    private fun sendReply(message: NotificationMessage, reply: String, context: Context) {
        trackSendMessage(message, 5)
        val sendRequest =
            directReply.execute(
                reply,
                null,
                message.conversationId!!,
                message
            )
        compositeDisposable.add(
            sendRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createMessageConsumer(), createErrorConsumer(message))
        )
    }

    /**
     * Uses the message from the intent, since a failed request emits none, to raise an error
     * notification and track status 7.
     */
    private fun createErrorConsumer(message: NotificationMessage): (Throwable) -> Unit = {
        Timber.tag("MESSAGING_TAG").e(it, "sendMessageOnErrorConsumer: ")
        // Send the NotificationMessage onError
        messagingNotificationErrorCreator.createNotificationError(message)
        trackSendMessage(message, 7)
    }

    /**
     * Shows and tracks the NotificationMessage emitted by directReply, not the one that came with
     * the intent.
     */
    private fun createMessageConsumer(): (NotificationMessage) -> Unit = {
        Timber.tag("MESSAGING_TAG").d("sendMessageOnNext: %s", it)
        // Send the NotificationMessage onSuccess
        messagingNotificationCreator.createAndShowNotification(it)
        trackSendMessage(it, 6)
    }

    /**
     * Every event records from as 3 and isNewConversation as false, and actionType becomes the
     * status.
     */
    private fun trackSendMessage(message: NotificationMessage, actionType: Int) {
        tracker.trackEvent(
            SendMessageEvent(
                messageId = message.messageId,
                conversationId = message.conversationId,
                from = 3,
                status = actionType,
                subject = message.adSubject,
                isNewConversation = false,
                messageContent = message.message
            )
        )
    }
}
