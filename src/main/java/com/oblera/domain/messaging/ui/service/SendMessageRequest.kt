/*
 * Sends a batch of queued messages on an IO SingleExecutor and records tracking events for each
 * send. For every item it tracks an initial send event. It then runs SendMessage with a retry
 * policy that waits between attempts and gives up once a time window ends; at that point it marks
 * the message failed, shows a failed-message notification and tracks status 7. A successful send
 * tracks status 6 with the server id, and each item's executor callback asks the owning
 * MessagingService to re-check whether all executers are done.
 */
package com.oblera.domain.messaging.ui.service

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.usecases.SendMessage
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * The window is timed on retryScheduler from when the error stream is subscribed, so it bounds the
 * whole retry run, not each attempt.
 */
const val RETRY_TIMEOUT_BEFORE_FAILED_IN_MINUTES: Long = 10
const val DELAY_BEFORE_RETRY_IN_SECONDS: Long = 5

@Mockable
open class SendMessageRequest constructor(
    private val messagingService: MessagingService,
    private val singleExecutor: SingleExecutor,
    internal val trackerManager: TrackerManager,
    private val sendMessage: SendMessage,
    internal val updateMessageDAO: UpdateMessageDAO,
    internal val messagingNotificationCreator: () -> MessagingNotificationCreator
) : MessagingServiceExecuter {

    /**
     * The notification creator is a lambda, so a creator is only requested from the object locator
     * when a message fails.
     */
    constructor(messagingService: MessagingService) : this(
        messagingService = messagingService,
        singleExecutor = SingleExecutor.createIO(),
        trackerManager = MessagingUI.objectLocator.provideTrackerManager(),
        sendMessage = MessagingUI.objectLocator.provideSendMessage(),
        updateMessageDAO = MessagingUI.objectLocator.provideUpdateMessageDAO(),
        messagingNotificationCreator = { MessagingUI.objectLocator.provideNotificationCreator(messagingService) }
    )

    /**
     * Returns this so the caller can keep the instance as an executer and poll hasFinished.
     */
    fun execute(list: List<MessagingService.SendMessageRequestModel>, retryScheduler: Scheduler, delayScheduler: Scheduler, messagePreviewFailed: String?): SendMessageRequest {

        list.forEach { item ->
            val trackEvent = generateTrackEvent(item.message, item.request, item.from, item.subject, item.extraTrackingData)
            trackerManager.trackEvent(trackEvent)

            singleExecutor.execute(
                SingleExecutor.paramBuilder(
                    sendMessage.executeAfterDatabase(item.message, item.request, item.subject)
                        // Retries after a delay until the timeout elapses, then marks the message as failed
                        .retryWhen { errors ->
                            errors.take(RETRY_TIMEOUT_BEFORE_FAILED_IN_MINUTES, TimeUnit.MINUTES, retryScheduler)
                                .delay(DELAY_BEFORE_RETRY_IN_SECONDS, TimeUnit.SECONDS, delayScheduler)
                                .doOnComplete {
                                    updateMessageDAO.markFailed(item.message, messagePreviewFailed)

                                    messagingNotificationCreator.invoke().createAndShowNotification(
                                        NotificationMessage(conversationId = item.request.conversationId, isFailedMessage = true)
                                    )

                                    // Copies the initial event so the failure report keeps the
                                    // same message, request and subject fields.
                                    trackerManager.trackEvent(trackEvent.copy(status = 7))
                                }
                        },
                    Consumer<Optional<MessageModel>> {
                        // messageId stays null when the result Optional is empty.
                        trackerManager.trackEvent(trackEvent.copy(messageId = it.orNull?.messageServerId, status = 6))
                    }
                ),
                {
                    // Passed as the executor callback for each item so the service can decide
                    // whether to call onFinished.
                    checkIfExecuterListHaveFinished()
                }
            )
        }
        return this
    }

    private fun checkIfExecuterListHaveFinished() {
        messagingService.checkIfExecuterListHaveFinished()
    }

    override fun generateTrackEvent(message: MessageModel, request: ConversationRequest, from: Int, subject: String?, extraTrackingData: String?): SendMessageEvent {
        return super.generateTrackEvent(message, request, from, subject, extraTrackingData)
    }

    override fun hasFinished() = singleExecutor.hasFinished()

    /**
     * Clearing the executor releases the per-item subscriptions once the service reports that all
     * work is finished.
     */
    override fun onFinished() {
        singleExecutor.clear()
    }
}
