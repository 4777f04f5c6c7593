package com.oblera.domain.messaging.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.base.ExecutionContext
import execution.TaskExecutor
import extensions.isNotNullOrEmpty
import messaging.MessagingUi
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator
import com.oblera.domain.messaging.ui.notification.MessagingNotificationErrorCreator
import tracking.Tracker
import com.oblera.domain.messaging.repositories.repository.ConversationRepository
import usecase.MessageUseCase

/**
 * These providers are wrapped in lazy, so the object locator is only asked for a dependency when a
 * reply is actually handled.
 */
private val conversationRepositoryProvider: () -> ConversationRepository =
    { MessagingUi.objectLocator().provideConversationRepository() }

private val messageUseCaseProvider: () -> MessageUseCase =
    { MessagingUi.objectLocator().provideMessageUseCase() }

private val trackerProvider: () -> Tracker =
    { MessagingUi.objectLocator().provideTracker() }

class DirectReplyBroadcastReceiver : BroadcastReceiver() {
    private lateinit var messagingNotificationCreator: MessagingNotificationCreator
    private lateinit var messagingNotificationErrorCreator: MessagingNotificationErrorCreator
    private val conversationRepositoryLazy = lazy(conversationRepositoryProvider)
    private val messageUseCaseLazy = lazy(messageUseCaseProvider)
    private val compositeDisposable = TaskExecutor.create()
    private val schedulers = ExecutionContext.create()
    private val trackerLazy = lazy(trackerProvider)

    private val messageUseCase: MessageUseCase
        get() = messageUseCaseLazy.value

    private val conversationRepository
        get() = conversationRepositoryLazy.value

    private val tracker
        get() = trackerLazy.value

    companion object {
        fun createReplyIntent(
            context: Context,
            notification: NotificationMessage,
            actionId: String
        ): Intent {
            return Intent(context, DirectReplyBroadcastReceiver::class.java).apply {
                // The action id is appended so each notification gets a distinct action; onReceive
                // matches only the shared prefix.
                action = "com.oblera.domain.messaging.getUi.utils.ReplyAction" + actionId
                putExtra("com.oblera.domain.messaging.getUi.utils.key_notification", notification)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationMessage: NotificationMessage? =
            intent.getParcelableExtra("com.oblera.domain.messaging.getUi.utils.key_notification")

        val action = intent.action
        // Nothing happens unless the action, the message id and the conversation id are all
        // present and non-empty.
        if (action?.startsWith("com.oblera.domain.messaging.getUi.utils.ReplyAction") == true &&
            notificationMessage?.messageIdValue?.isNotNullOrEmpty() == true &&
            notificationMessage.conversationId.isNotNullOrEmpty()
        ) {
            val remoteInput = e0.r_2.k(intent)
            // The remote input key is the same string as the action prefix, so the notification's
            // reply action must use that key.
            val message = remoteInput?.getString("com.oblera.domain.messaging.getUi.utils.ReplyAction")

            if (message?.isNotNullOrEmpty() == true) {
                // The creators are only assigned here, before sendReply runs; the consumers use
                // them, so they must not be reached otherwise.
                messagingNotificationCreator = MessagingUi.objectLocator().provideMessagingNotificationCreator(context)
                messagingNotificationErrorCreator =
                    MessagingUi.objectLocator().provideMessagingNotificationErrorCreator(context)

                // The conversation is marked read before the reply is sent; the two tasks run
                // independently.
                markAsRead(notificationMessage)
                sendReply(notificationMessage, message, context)
            }
        }
    }

    private fun markAsRead(message: NotificationMessage) {
        message.conversationId?.let {
            schedulers.run(conversationRepository.markAsRead(it))
        }
    }

    private fun sendReply(message: NotificationMessage, reply: String, context: Context) {
        // Action type 5 is tracked when sending starts, 6 on success and 7 on error.
        trackSendMessage(message, 5)
        val sendRequest =
            messageUseCase.sendMessage(
                reply,
                null,
                message.conversationId!!,
                message,
                context.resources?.getString(R.string.sponsored_ad)
            )
        compositeDisposable.execute(
            TaskExecutor.Task(
                sendRequest,
                createErrorConsumer(message),
                createMessageConsumer()
            )
        )
    }

    /**
     * On failure an error notification is shown for the original message so the user can see the
     * reply was not sent.
     */
    private fun createErrorConsumer(message: NotificationMessage): (Throwable) -> Unit = {
        gj0.a_2.a.s("MESSAGING_TAG").f(it, "sendMessageOnErrorConsumer: ")
        // Send the NotificationMessage onError
        messagingNotificationErrorCreator.create(message)
        trackSendMessage(message, 7)
    }

    /**
     * On success a notification is built from the emitted message, not the one that was replied
     * to.
     */
    private fun createMessageConsumer(): (NotificationMessage) -> Unit = {
        gj0.a_2.a.s("MESSAGING_TAG").a("sendMessageOnNext: %s", it)
        // Send the NotificationMessage onSuccess
        messagingNotificationCreator.create(it)
        trackSendMessage(it, 6)
    }

    private fun trackSendMessage(message: NotificationMessage, actionType: Int) {
        tracker.track(
            SendMessageEvent(
                conversationId = message.messageIdValue,
                source = 3,
                actionType = actionType,
                title = message.adSubject,
                isNewConversation = false,
                message = message.message
            )
        )
    }
}
