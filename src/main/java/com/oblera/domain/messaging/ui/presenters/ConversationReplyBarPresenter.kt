package com.oblera.domain.messaging.ui.presenters

import android.os.Bundle

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.actions.IntegrationPerAreaProvider
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase

import io.reactivex.disposables.CompositeDisposable

/**
 * The reply-bar half of the older ConversationIntegrationPresenter (the input-action half is
 * ConversationInputActionPresenter): for each conversation request the providers of area 1 (the
 * reply bar) are loaded and passed to the Ui.
 */
data class ConversationReplyBarPresenter(
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val integrationPerAreaProvider: IntegrationPerAreaProvider,
    private val conversationRequestPublisher: ConversationRequestPublisher
) : Presenter<ConversationReplyBarPresenter.Ui> {

    override fun initialize(savedState: Bundle?) = loadReplyBarIntegrations()

    private fun loadReplyBarIntegrations() {
        val observable = conversationRequestPublisher
            .conversationRequest()
            // area 1: reply bar
            .switchMap { integrationPerAreaProvider.execute(it, REPLY_BAR_AREA) }
        executeUseCase(observable) {
            ui.updateReplyBarIntegrations(it)
        }
    }

    interface Ui : Presenter.Ui {
        fun updateReplyBarIntegrations(integrationProviderList: List<IntegrationProvider>)
    }

    companion object {
        private const val REPLY_BAR_AREA = 1
    }
}
