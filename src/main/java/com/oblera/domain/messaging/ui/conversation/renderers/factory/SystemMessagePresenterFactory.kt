/*
 * Builds SystemMessagePresenter instances for system message renderers. The constructor holds the
 * shared collaborators, and createPresenter combines them with the given Ui and with objects made
 * fresh on each call, so the factory itself keeps no state between calls.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder
import com.oblera.domain.messaging.ui.presenters.SystemMessagePresenter
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkAuthorizerProvider
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkProvider
import com.oblera.domain.messaging.ui.utils.UrlValidator
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay

import io.reactivex.disposables.CompositeDisposable

class SystemMessagePresenterFactory(private val trackerManager: TrackerManager,
                                    private val elapsedTimeDisplay: MessagingElapsedTimeDisplay,
                                    private val conversationRequestPublisher: ConversationRequestPublisher,
                                    private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
                                    private val systemMessageLinkProvider: MessagingSystemMessageLinkProvider,
                                    private val urlValidator: UrlValidator,
                                    private val messagingSystemMessageLinkAuthorizerProvider: MessagingSystemMessageLinkAuthorizerProvider) {
    /**
     * Each call returns a new presenter; SystemRendererFactory passes the renderer it has just
     * built as the Ui and then binds that renderer to the result.
     */
    fun createPresenter(ui: SystemMessagePresenter.Ui):SystemMessagePresenter {
        // Arguments are positional and do not follow the field order above, so they must stay in
        // the presenter constructor's order. A new CompositeDisposable and execution context are
        // made per presenter, so disposing one presenter's subscriptions leaves the others
        // running.
        return SystemMessagePresenter(ui, conversationRequestPublisher, trackerManager, elapsedTimeDisplay,
                messageSeenPresenterBinder, systemMessageLinkProvider, urlValidator, messagingSystemMessageLinkAuthorizerProvider,
                ExecutionContext.createIoMainThread(), CompositeDisposable())
    }
}
