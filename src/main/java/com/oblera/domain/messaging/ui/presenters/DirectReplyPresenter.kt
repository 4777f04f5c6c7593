/*
 * Runs a direct-reply conversation view for a single conversation, identified by the
 * conversationId of the mutable notification property. That property is replaced by each message
 * received through notify or sent successfully. initialize restores messages from a saved Bundle,
 * pulls pending ones from NotificationDataSource, marks them read, cancels the system notification
 * and then renders the sorted set once. Later messages arrive one at a time through notify or a
 * successful send and are appended to both the notificationMessages set and the Ui. Each send,
 * success and failure is reported to TrackerManager with its own status value. terminate undoes
 * the handler pool registration made in initialize.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Context
import android.os.Bundle

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.MarkMessageAsRead
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.tracking.events.ViewPresentedEvent
import com.oblera.domain.messaging.ui.actions.CancelNotification
import com.oblera.domain.messaging.ui.actions.RegisterToNotificationHandlerPool
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.clearPendingSubscriptions
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.notification.NotificationDataSource
import com.oblera.domain.messaging.ui.notification.NotificationHandler
import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.usecases.SendMessage

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class DirectReplyPresenter(
    private val sendMessage: SendMessage,
    private val notificationDataSource: NotificationDataSource,
    private val registerToNotificationHandlerPool: RegisterToNotificationHandlerPool,
    private val notificationMessages: MutableSet<NotificationMessage>,
    private val cancelNotification: CancelNotification,
    private val context: Context,
    private val markMessageAsRead: MarkMessageAsRead,
    private val trackerManager: TrackerManager,
    override val executionContext: ExecutionContext,
    override val compositeDisposable: CompositeDisposable,
    override val ui: Ui,
    var notification: NotificationMessage
) : NotificationHandler, Presenter<DirectReplyPresenter.Ui> {

    /**
     * The list overload of addNotification is used once, in initialize, for the full sorted
     * history; the single-item overload appends one message at a time afterwards.
     */
    interface Ui : Presenter.Ui {
        fun updateAdTitle(adTitle: String)
        fun addNotification(notificationMessage: NotificationMessage)
        fun addNotification(notificationMessageCollection: List<NotificationMessage>)
        fun hideAttachmentOptions()
        fun showErrorSendingMessage()
    }

    /**
     * Does nothing when the current notification has no conversationId. Otherwise status 5 is
     * tracked with the current notification's messageId before the use case runs, and the outcome
     * is handled asynchronously by the consumers below.
     */
    fun sendMessage(messageText: String) {
        val conversationUniqueId = notification.conversationId

        if (conversationUniqueId != null) {
            trackSendingMessage(messageText, 5, notification.messageId, conversationUniqueId, notification.adSubject)

            executeUseCase(SingleExecutor.Parameters<Optional<MessageModel>>(
                    single = sendMessage.execute(messageText, null, conversationUniqueId),
                    onError = sendMessageOnErrorConsumer(messageText),
                    onSuccess = onMessageSentConsumer(conversationUniqueId, messageText)))
        }
    }

    /**
     * Acts only when the Optional holds a model with a non-null messageServerId; an empty result
     * or a missing server id leaves state and Ui untouched. The server id becomes the tracked
     * messageId for status 6, and the sent text becomes the new current notification, so the next
     * send or error uses its fields.
     */
    private fun onMessageSentConsumer(conversationUniqueId: String, messageText: String): (Optional<MessageModel>) -> Unit {
        return { optionalMessage ->
            optionalMessage.orNull?.messageServerId?.run {
                trackSendingMessage(messageText, 6, this, conversationUniqueId, null)

                createNotificationMessage(messageText).apply {
                    addMessageAndUpdateUi(this)
                    notification = this
                }
            }
        }
    }

    private fun sendMessageOnErrorConsumer(messageText: String): (Throwable) -> Unit {
        return { sendMessageOnError(messageText) }
    }

    /**
     * Status 7 is tracked with the notification that is current when the failure arrives, which
     * may already be a newer message if notify replaced it while the send was in flight.
     */
    private fun sendMessageOnError(messageText: String) {
        ui.showErrorSendingMessage()
        trackSendingMessage(messageText, 7, notification.messageId, notification.conversationId, notification.adSubject)
    }

    /**
     * hasAttachments and from are fixed here; only the text, status, ids and subject vary between
     * calls.
     */
    private fun trackSendingMessage(messageText: String, status: Int, messageId: String?, conversationUniqueId: String?, subject: String?) {
        trackerManager.trackEvent(SendMessageEvent(
            messageId = messageId,
            messageContent = messageText,
            hasAttachments = false,
            from = 2,
            conversationId = conversationUniqueId,
            subject = subject,
            status = status
        ))
    }

    /**
     * copy keeps conversationId, adSubject, messageId, creationTime and every other field of the
     * current notification, so only message and direction (set to 1) differ.
     */
    private fun createNotificationMessage(message: String): NotificationMessage {
        return notification.copy(message = message, direction = 1)
    }

    /**
     * updateMessages runs last so its single sorted list holds the restored Bundle entries and the
     * data-source entries together, and the system notification is cancelled only after the
     * pending messages have been collected and marked read.
     */
    override fun initialize(savedState: Bundle?) {
        updateAdTitle()
        ui.hideAttachmentOptions()
        registerToNotificationHandlerPool.register(this)
        loadFromSavedState(savedState)
        fetchFromDataSourceAndMarkMessagesAsRead()
        doCancelNotification()
        updateMessages()
    }

    override fun update() {
        trackViewEvent()
    }

    private fun trackViewEvent() {
        trackerManager.trackEvent(ViewPresentedEvent.builder()
            .conversationId(notification.conversationId)
            .subject(notification.adSubject)
            .from(2)
            .build()
        )
    }

    private fun loadFromSavedState(savedState: Bundle?) {
        savedState?.run {
            // Restores what save stored under the same key; a null Bundle or an absent key adds
            // nothing.
            getParcelableArrayList<NotificationMessage>(NOTIFICATION_LIST_KEY)?.run {
                notificationMessages.addAll(this)
            }
        }
    }

    /**
     * A null result from the data source is skipped; each returned message is added to the set and
     * gets its own MarkMessageAsRead execution.
     */
    private fun fetchFromDataSourceAndMarkMessagesAsRead() {
        notificationDataSource.get(notification.conversationId)
            ?.forEach {
                notificationMessages.add(it)
                markMessageAsReadFromNotification(it)
        }
    }

    private fun doCancelNotification() {
        cancelNotification.execute(notification.conversationId, context)
    }

    /**
     * Mirrors initialize: pending use-case subscriptions are cleared, then this handler is removed
     * from the pool it registered with.
     */
    override fun terminate() {
        clearPendingSubscriptions()
        registerToNotificationHandlerPool.unregister(this)
    }

    private fun updateAdTitle() {
        // A null adSubject shows as an empty title.
        ui.updateAdTitle(notification.adSubject.orEmpty())
    }

    private fun updateMessages() {
        // sortedBy is stable, so messages with equal creationTime keep the set's iteration order;
        // the result is copied into an ArrayList for the list overload.
        ui.addNotification(ArrayList(notificationMessages.sortedBy { it.creationTime }))
    }

    /**
     * Returns true only when the incoming conversationId equals the current one, telling the
     * caller this handler took the message; the message is then shown, marked read and made the
     * current notification. Any other conversation returns false and changes nothing.
     */
    override fun notify(notification: MessagingNotification?): Boolean {
        val handledConversationId = notification?.conversationId == this.notification.conversationId

        if (handledConversationId) {
            NotificationMessage(notification).run {
                addMessageAndUpdateUi(this)
                markMessageAsReadFromNotification(this)

                this@DirectReplyPresenter.notification = this
            }
        }

        return handledConversationId
    }

    private fun markMessageAsReadFromNotification(notificationMessage: NotificationMessage) {
        executeUseCase(markMessageAsRead.execute(notificationMessage.conversationId, notificationMessage.messageId)
        )
    }

    private fun addMessageAndUpdateUi(notificationMessage: NotificationMessage) {
        // Being a set, an equal message already present is not stored twice, yet the Ui still
        // receives it.
        notificationMessages.add(notificationMessage)
        ui.addNotification(notificationMessage)
    }

    override fun save(outState: Bundle) {
        // An empty set writes nothing, so loadFromSavedState later finds no key and adds nothing.
        if (notificationMessages.isNotEmpty()) {
            outState.putParcelableArrayList(NOTIFICATION_LIST_KEY, ArrayList(notificationMessages))
        }
    }

    companion object {
        private const val NOTIFICATION_LIST_KEY = "com.oblera.domain.messaging.getUi.utils.direct_reply_presenter_list"
    }

}
