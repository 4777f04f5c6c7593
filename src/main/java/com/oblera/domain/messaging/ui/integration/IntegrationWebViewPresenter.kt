/*
 * Drives a screen that shows an integration in a web view and reports its opening and closing to
 * the tracker. On a fresh start it reads the current conversation request from the publisher for
 * event data, and loads the flow URL, adding headers when the integration has an authorizer. Later
 * updates keep the stored request in step through the publisher. Closing sends a closed event with
 * the same fields and then dismisses the Ui.
 */
package com.oblera.domain.messaging.ui.integration

import android.os.Bundle

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.IntegrationViewClosedEvent
import com.oblera.domain.messaging.tracking.events.IntegrationViewPresentedEvent
import com.oblera.domain.messaging.ui.actions.GenerateIntegrationWebViewUrl
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.utils.attachToConversationRequestPublisher
import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.isNull

import io.reactivex.disposables.CompositeDisposable

data class IntegrationWebViewPresenter(
        private val generateIntegrationWebViewUrl: GenerateIntegrationWebViewUrl,
        private val integrationRequestAuthorizerProvider: IntegrationRequestAuthorizerProvider,
        private val trackerManager: TrackerManager,
        override val ui: Ui,
        private val integrationName: String? = null,
        private val integrationFlow: String? = null,
        private val integrationCallback: String? = null,
        val conversationRequestPublisher: ConversationRequestPublisher,
        override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
        override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<IntegrationWebViewPresenter.Ui> {

    /**
     * Filled asynchronously, so events sent before it arrives carry null conversation fields.
     * Declared in the body, so it is left out of the data class equals, hashCode and copy.
     */
    private var conversationRequest: ConversationRequest? = null

    override fun initialize(savedState: Bundle?) {
        // Runs only without saved state, so a restored screen neither sends the presented event
        // nor reloads the web view.
        if (savedState.isNull()) {
            // The presented event is sent in onSuccess so it can include the request; an empty
            // result keeps the previous value.
            executeUseCase(SingleExecutor.Parameters(
                    single = conversationRequestPublisher.conversationRequestSingle(),
                    onSuccess = {
                        it.orNull?.run { conversationRequest = this }
                        trackerManager.trackEvent(IntegrationViewPresentedEvent(
                                integrationName = integrationName,
                                integrationCallback = integrationCallback,
                                integrationFlow = integrationFlow,
                                conversationId = conversationRequest?.conversationId,
                                itemId = conversationRequest?.itemId,
                                itemType = conversationRequest?.itemType,
                                partnerId = conversationRequest?.partnerId
                        ))
                    }
            ))
            // Called as soon as the request is scheduled, without waiting for it; loading does not
            // use the request.
            authorizeUrlToLoadWebView()
        }
    }

    override fun update() {
        // Replaces the stored request with any value the onUpdateRequired callback delivers.
        attachToConversationRequestPublisher(
                conversationRequestPublisher,
                conversationRequestValue = conversationRequest,
                onUpdateRequired = { conversationRequest = it }
        )
    }

    private fun authorizeUrlToLoadWebView() {
        // Nothing is loaded unless both name and flow are set. Example: flow f with callback c
        // loads execute(f, c), and with no callback it loads f.
        if (integrationName != null && integrationFlow != null) {
            // Without a callback url the flow url is loaded as it is.
            val completeUrl = integrationCallback?.let { generateIntegrationWebViewUrl.execute(integrationFlow, it) }
                ?: integrationFlow
            // Without an authorizer for this integration the plain URL is loaded
            integrationRequestAuthorizerProvider.getRequestAuthorizer(integrationName)?.run {
                // Loads the URL returned by authorizeRequest together with the authorizer's
                // headers.
                ui.loadWebViewWithAdditionalHeaders(authorizeRequest(completeUrl), additionalHttpHeaders())
            } ?: ui.loadWebView(completeUrl)
        }
    }

    /**
     * Closing from the view counts as cancelled, unlike the close button.
     */
    fun onViewClosed() {
        close(true)
    }

    fun onCloseClicked() {
        close(false)
    }

    /**
     * Uses whatever request is stored at this moment, which may still be null.
     */
    private fun close(cancelled: Boolean) {
        trackerManager.trackEvent(IntegrationViewClosedEvent(
                integrationName = integrationName,
                integrationCallback = integrationCallback,
                integrationFlow = integrationFlow,
                cancelled = cancelled,
                conversationId = conversationRequest?.conversationId,
                itemId = conversationRequest?.itemId,
                itemType = conversationRequest?.itemType,
                partnerId = conversationRequest?.partnerId
        ))
        ui.dismiss()
    }

    interface Ui : Presenter.Ui {
        fun loadWebView(url: String)
        fun loadWebViewWithAdditionalHeaders(url: String, additionalHttpHeaders: Map<String, String>)
        fun dismiss()
    }

}
