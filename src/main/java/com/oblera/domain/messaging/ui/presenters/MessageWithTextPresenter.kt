/*
 * Shows one text message in a conversation. render stores the message and calls update, which
 * looks up the partner's avatar, prints the status, reports the message as presented and may load
 * older messages. The click and trash callbacks all act on the last rendered message, so render
 * must run before update or any of them. Asynchronous work goes through executeUseCase with the
 * presenter's execution context.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.GetPartnerFromConversationId
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.actions.MessageClickHandler
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.usecases.DeleteMessage
import com.oblera.domain.messaging.usecases.GetPreviousMessages

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import timber.log.Timber

class MessageWithTextPresenter(private val messageStatusPrinter: MessageStatusPrinter,
                               private val messagePresenterBinder: MessagePresenterBinder,
                               private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
                               private val messageClickListener: MessageClickListener?,
                               private val deleteMessage: DeleteMessage,
                               isActiveDisplayMessageStatus: Boolean,
                               private val clickHandler: MessageClickHandler,
                               private val partnerFromConversationId: GetPartnerFromConversationId,
                               override val ui: MessagePresenter.Ui,
                               private val conversationRequestPublisher: ConversationRequestPublisher,
                               private val previousMessages: GetPreviousMessages,
                               override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
                               override val compositeDisposable: CompositeDisposable = CompositeDisposable()) : MessagePresenter<Message, MessagePresenter.Ui>() {
    init {
        // The status view is removed once, at construction, but showStatus still runs on every
        // update.
        if (!isActiveDisplayMessageStatus) {
            ui.removeStatus()
        }
    }

    /**
     * Reading this before the first render throws UninitializedPropertyAccessException.
     */
    private lateinit var message: Message

    override fun render(message: Message) {
        this.message = message
        update()
    }

    /**
     * Keeps the partner subscription so that repeated updates do not start a second one while the
     * first is still active.
     */
    private var partnerDisposable: Disposable? = null

    override fun update() {
        requestPartnerUpdates()
        messageStatusPrinter.showStatus(message, ui)
        notifiesMessagePresented()
        checkIfNeedToRequestPreviousMessages()
    }

    private fun notifiesMessagePresented() {
        messageSeenPresenterBinder.onMessagePresented(message)
    }

    // Loads older messages once a conversation request is available
    private fun checkIfNeedToRequestPreviousMessages() {
        // Only messages flagged with loadPrevious ask for history. The filter drops an empty
        // request, so previousMessages runs only with a present request and this message's id.
        if (message.loadPrevious) {
            executeUseCase(conversationRequestPublisher.conversationRequestSingle()
                .filter { it.isPresent },
                {
                    it.getOrNull()?.let {
                        // launch is a CoroutineScope extension, so the coroutine runs in the
                        // presenter's own scope.
                        launch {
                            previousMessages.execute(message.id, it)
                        }
                    }
                },
                { Timber.e(it) })
        }
    }

    private fun requestPartnerUpdates() {
        // A new subscription starts only when none exists yet or the last one was disposed.
        if (partnerDisposable == null || partnerDisposable!!.isDisposed) {
            partnerDisposable = executeUseCase(partnerFromConversationId.execute(message.conversation),
                {
                    val partner = it.getOrNull()
                    if (partner != null) {
                        // A missing partner leaves the avatar unchanged, and a null picture URL is
                        // passed as an empty string.
                        ui.setAvatarUrl(partner.profilePictureUrl.orEmpty())
                    }
                },
                { Timber.e(it) })
        }
    }

    override fun onContentLongClick() {
        messagePresenterBinder.onContentLongPressed(message)
    }

    override fun onContentClick() {
        // A listener that returns true consumes the click. A null listener always lets the default
        // handling run.
        val allowExecution = messageClickListener == null || !messageClickListener.onMessageClicked()
        if (allowExecution) {
            // For a failed message, a click asks the binder to retry instead of running the click
            // handler.
            if (message.isStatusFailed) {
                messagePresenterBinder.onRetry(message)
            } else {
                clickHandler.execute(ui, message)
            }
        }
    }

    override fun onTrashClick() {
        // Only the message id is passed. No success or error callback is given here.
        executeUseCase(deleteMessage.execute(message.id))
    }


    override fun onAvatarClick() {
        messagePresenterBinder.avatarClicked()
    }
}
