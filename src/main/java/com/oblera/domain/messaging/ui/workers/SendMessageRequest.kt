/*
 * Sends a message and follows its outcome: execute tracks a start event, sends the message, then
 * reloads the conversation's template list before passing on the send result. An
 * UnknownHostException resubscribes the whole chain after a short delay until a time window
 * closes. Any other error, or the window running out, goes to markMessageAsFailed, which flags the
 * message in the database, shows a failure notification and tracks the failure. One event object,
 * copied with a new status each time, records the start, the success and the failure.
 */
package com.oblera.domain.messaging.ui.workers

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.usecases.GetMessageTemplateList
import com.oblera.domain.messaging.usecases.SendMessage
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@Mockable
class SendMessageRequest @VisibleForTesting constructor(
    private val trackerManager: TrackerManager,
    private val sendMessage: SendMessage,
    private val updateMessageDAO: UpdateMessageDAO,
    private val getMessageTemplateList: GetMessageTemplateList,
    private val messagingNotificationCreator: () -> MessagingNotificationCreator
) {
    /**
     * Builds every dependency from MessagingUI.objectLocator; the notification creator is wrapped
     * in a lambda, so it is obtained with appContext only when a message is marked failed, not at
     * construction.
     */
    constructor(appContext: Context) : this(
        trackerManager = MessagingUI.objectLocator.provideTrackerManager(),
        sendMessage = MessagingUI.objectLocator.provideSendMessage(),
        updateMessageDAO = MessagingUI.objectLocator.provideUpdateMessageDAO(),
        getMessageTemplateList = MessagingUI.objectLocator.provideGetMessageTemplateList(),
        messagingNotificationCreator = {
            MessagingUI.objectLocator.provideNotificationCreator(appContext)
        }
    )

    /**
     * Both schedulers are parameters so the retry window and the delay between tries can be driven
     * by test schedulers; messagePreviewFailed is only used if the message ends up failed.
     */
    fun execute(
        request: SendMessageRequestModel,
        conversationRequest: ConversationRequest,
        retryScheduler: Scheduler,
        delayScheduler: Scheduler,
        messagePreviewFailed: String?
    ): Single<Optional<MessageModel>> {
        val event = generateTrackEvent(
            request.message,
            conversationRequest,
            request.from,
            request.subject,
            request.extraTrackingData
        )
        // Tracked with status 5 before the chain is even subscribed, and outside it, so
        // resubscriptions by retryWhen do not log the start event again.
        trackerManager.trackEvent(event)

        // The template list is fetched after the send succeeds and its result is dropped; if that
        // fetch fails, the error reaches retryWhen too, so an UnknownHostException there resends
        // the whole message.
        return sendMessage.executeAfterDatabase(
            request.message,
            conversationRequest,
            request.subject
        )
            .flatMap { optional ->
                getMessageTemplateList.execute(conversationRequest, null).flatMap {
                    Single.just(optional)
                }
            }
            .retryWhen { attempts ->
                attempts.map { throwable ->
                    // Let unknown host errors go through to be retried.
                    // All other errors (HTTP, math, anything) should cause a failure
                    if (throwable is UnknownHostException) {
                        // Emitting the throwable makes retryWhen resubscribe to the send chain.
                        throwable
                    } else {
                        // Throwing inside map errors the handler stream, which ends the Single
                        // with this error and runs doOnError below.
                        throw throwable
                    }
                }
                    .take(RETRY_TIMEOUT_BEFORE_FAILED_IN_MINUTES, TimeUnit.MINUTES, retryScheduler)
                    .delay(DELAY_BEFORE_RETRY_IN_SECONDS, TimeUnit.SECONDS, delayScheduler)
                    .doOnError {
                        // Reached for any error that is not retried; doOnComplete below covers
                        // take closing the window after RETRY_TIMEOUT_BEFORE_FAILED_IN_MINUTES,
                        // timed on retryScheduler. If each try fails at once, with a 5 s delay
                        // before each retry, about 600 / 5 = 120 retries fit in the 10 minutes.
                        markMessageAsFailed(
                            request,
                            conversationRequest,
                            messagePreviewFailed,
                            event
                        )
                    }
                    .doOnComplete {
                        // The retry period has run out, so the message is treated as failed.
                        markMessageAsFailed(
                            request,
                            conversationRequest,
                            messagePreviewFailed,
                            event
                        )
                    }
            }
            .doAfterSuccess {
                // Status 6 marks success; messageId comes from the sent model and is null when the
                // Optional is empty.
                trackerManager.trackEvent(
                    event.copy(
                        status = 6,
                        messageId = it.getOrNull()?.messageServerId
                    )
                )
            }
    }

    /**
     * Builds the status-5 start event; later copies change only status and messageId, so the other
     * fields identify the same send in all three events.
     */
    @VisibleForTesting
    fun generateTrackEvent(
        message: MessageModel,
        request: ConversationRequest,
        from: Int,
        subject: String?,
        extraTrackingData: String?
    ) = SendMessageEvent(
        messageId = message.messageServerId,
        messageContent = message.text,
        hasAttachments = message.hasAttachment(),
        isNewConversation = request.hasNoConversationId,
        itemType = request.itemType,
        itemId = request.itemId,
        conversationId = request.conversationId,
        partnerId = request.partnerId,
        subject = subject,
        // The event takes ExtraTrackingData, the request has its String form: no messaging tracker reads it.
        extraTrackingData = null,
        clientMessageId = message.clientId,
        status = 5,
        from = from
    )

    /**
     * Runs the three failure steps in order: database flag, notification, then the status-7 event.
     */
    private fun markMessageAsFailed(
        request: SendMessageRequestModel,
        conversationRequest: ConversationRequest,
        messagePreviewFailed: String?,
        event: SendMessageEvent
    ) {
        updateMessageDAO.markFailed(request.message, messagePreviewFailed)
        // Invoking the factory here obtains the creator only on failure; the notification carries
        // the conversation id and is flagged as a failed message.
        messagingNotificationCreator.invoke().createAndShowNotification(
            NotificationMessage(
                conversationId = conversationRequest.conversationId,
                isFailedMessage = true
            )
        )
        trackerManager.trackEvent(event.copy(status = 7))
    }
}
