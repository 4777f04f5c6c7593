/*
 * Holds the dependencies shared by every integration message presenter and builds one presenter
 * per Ui.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.ui.presenters.IntegrationMessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationMessageClickedProvider
import com.oblera.domain.messaging.usecases.IntegrationProviderList
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay

import io.reactivex.disposables.CompositeDisposable

/**
 * All six collaborators are kept and passed to every presenter this factory creates, so they are
 * shared across those presenters.
 */
class IntegrationMessagePresenterFactory(private val integrationProviderList: IntegrationProviderList, private val trackerManager: TrackerManager, private val elapsedTimeDisplay: MessagingElapsedTimeDisplay, private val conversationRequestPublisher: ConversationRequestPublisher, private val messageSeenPresenterBinder: MessageSeenPresenterBinder, private val messagingIntegrationMessageClickedProvider: MessagingIntegrationMessageClickedProvider) {

    fun createPresenter(ui: IntegrationMessagePresenter.Ui): IntegrationMessagePresenter {
        // Each presenter gets its own new ExecutionContext and CompositeDisposable, so disposing
        // one presenter's container leaves other presenters' subscriptions intact. The Ui goes
        // second, between the provider list and the request publisher.
        return IntegrationMessagePresenter(integrationProviderList, ui, conversationRequestPublisher, trackerManager, elapsedTimeDisplay, messageSeenPresenterBinder, messagingIntegrationMessageClickedProvider, ExecutionContext.createIoMainThread(), CompositeDisposable())
    }
}
