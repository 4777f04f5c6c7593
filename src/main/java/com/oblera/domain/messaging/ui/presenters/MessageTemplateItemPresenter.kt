/*
 * Handles taps on a message template item and records when a template is shown. Taps are throttled
 * using lastClickTime and the injected TimeProvider, and reach MessageTemplateAction only after
 * the wait has passed. trackShowTemplate reads the current conversation request once. If there is
 * one, it sends a ShowMessageTemplateEvent that combines conversation and template fields to
 * TrackerManager. The two paths share no state.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.time.TimeProvider
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.ShowMessageTemplateEvent
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateAction
import io.reactivex.disposables.CompositeDisposable

class MessageTemplateItemPresenter(override val ui: Ui,
                                   override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
                                   override val compositeDisposable: CompositeDisposable = CompositeDisposable(),
                                   private val messageTemplateAction: MessageTemplateAction,
                                   private val timeToWaitBeforeEnableClickingInMilliseconds: Long,
                                   private val currentTime: TimeProvider,
                                   private val conversationRequestPublisher: ConversationRequestPublisher,
                                   private val trackerManager: TrackerManager) :
        Presenter<MessageTemplateItemPresenter.Ui> {

    /**
     * Starting at 0 lets the first tap through whenever the current time is at least the wait. For
     * example, with a wait of 500 and a tap at 1000, the tap passes and this becomes 1000.
     */
    private var lastClickTime: Long = 0

    override fun terminate() {
        super<Presenter>.terminate()
    }

    fun onMessageTemplateClicked(messageTemplate: MessageTemplate) {
        // Continuing that example, a tap at 1300 gives 300 < 500 and is ignored without updating
        // the time. A tap at 1500 gives 500 ≥ 500 and passes, since the comparison is inclusive.
        if (currentTime.getTime() - lastClickTime >= timeToWaitBeforeEnableClickingInMilliseconds) {
            messageTemplateAction.onMessageTemplateClick(messageTemplate)
            // The time is read again after the action runs, so the wait counts from the end of
            // handling the tap.
            lastClickTime = currentTime.getTime()
        }
    }

    fun trackShowTemplate(messageTemplate: MessageTemplate) {
        // Only onSuccess is supplied here. When the request optional is empty, no event is
        // tracked.
        executeUseCase(SingleExecutor.Parameters(
                single = conversationRequestPublisher.conversationRequestSingle(),
                onSuccess = { conversationRequestOptional ->
                    conversationRequestOptional.getOrNull()?.let { conversationRequest ->
                        trackerManager.trackEvent(
                                ShowMessageTemplateEvent(
                                        conversationId = conversationRequest.conversationId,
                                        itemId = conversationRequest.itemId,
                                        itemType = conversationRequest.itemType,
                                        partnerId = conversationRequest.partnerId,
                                        analyzedMessageId = messageTemplate.analyzedMessageId,
                                        templateId = messageTemplate.id,
                                        templateText = messageTemplate.text,
                                        templatePosition = messageTemplate.position
                                )
                        )
                    }
                }
        ))
    }

    interface Ui : Presenter.Ui
}
