/*
 * Presents a message that carries integration content and handles taps on its link. render stores
 * the message and pushes its header, text, sub-text, image, link and date into the Ui. It then
 * reports the message as presented and subscribes so that the latest ConversationRequest is kept.
 * onLinkClicked reads the stored message and request, tracks the click, looks up the named
 * provider and opens it through the custom click provider or the integration fragment. render must
 * run before onLinkClicked, because the message is lateinit.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Context
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.IntegrationMessageClickedEvent
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageHeader
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageImage
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageIntegrationName
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageLinkLabel
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageLinkUrl
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageSubText
import com.oblera.domain.messaging.ui.actions.extractIntegrationMessageText
import com.oblera.domain.messaging.ui.actions.extractPresentationStyle
import com.oblera.domain.messaging.ui.actions.prefixIntegrationCallbackUrl
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationMessageClickedProvider
import com.oblera.domain.messaging.usecases.IntegrationProviderList
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay
import com.oblera.domain.messaging.utils.filterByName
import com.oblera.domain.messaging.utils.isNotEmpty
import io.reactivex.disposables.CompositeDisposable
import com.oblera.domain.messaging.utils.attachToConversationRequestPublisher

class IntegrationMessagePresenter(
        private val integrationProviderList: IntegrationProviderList,
        override val ui: Ui,
        val conversationRequestPublisher: ConversationRequestPublisher,
        private val trackerManager: TrackerManager,
        private val elapsedTimeDisplay: MessagingElapsedTimeDisplay,
        private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
        private val messagingIntegrationMessageClickedProvider: MessagingIntegrationMessageClickedProvider,
        override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
        override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<IntegrationMessagePresenter.Ui> {

    /**
     * Set only by render; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var message: Message
    /**
     * Null until the publisher delivers a request; while it is null, the conversation, partner,
     * item and item type fields of the tracked click are null.
     */
    private var conversationRequest: ConversationRequest? = null

    /**
     * Order matters: the message is assigned first because every update step below reads it.
     */
    fun render(message1: Message) {
        this.message = message1
        updateIntegrationView()
        updateMessageDate()
        notifiesMessagePresented()

        // Consume conversation requests and update conversation request
        attachToConversationRequestPublisher(conversationRequestPublisher, conversationRequest) { requestReceived ->
            conversationRequest = requestReceived
        }
    }

    private fun notifiesMessagePresented() {
        messageSeenPresenterBinder.onMessagePresented(message)
    }

    private fun updateIntegrationView() {
        // Header, text and image are set only when extracted; a null value leaves whatever the Ui
        // already shows for that field untouched.
        message.extractIntegrationMessageHeader()?.let { ui.setMessageHeader(it) }
        message.extractIntegrationMessageText()?.let { ui.setMessageText(it) }

        // A missing sub-text becomes an empty string and is passed with isVisible false.
        val subText: String = message.extractIntegrationMessageSubText().orEmpty()
        ui.setMessageSubText(subText, subText.isNotEmpty())

        message.extractIntegrationMessageImage()?.let { ui.setMessageImage(it) }

        val linkLabel: String = message.extractIntegrationMessageLinkLabel().orEmpty()
        val linkUrl: String = message.extractIntegrationMessageLinkUrl().orEmpty()
        // The link shows only when both label and URL are non-empty; for example, a label with no
        // URL is passed with isVisible false.
        ui.setMessageLink(linkLabel, linkUrl.isNotEmpty() && linkLabel.isNotEmpty())
    }

    private fun updateMessageDate() {
        ui.setMessageDateText(elapsedTimeDisplay.elapsedTimeToHTMLString(message.sendDate))
    }

    /**
     * The click is tracked even when the integration name or URL is missing, so the event may
     * carry nulls; in that case only the lookup and navigation are skipped.
     */
    fun onLinkClicked(context: Context, integrationClickUi: IntegrationClickUi) {
        val integrationName: String? = message.extractIntegrationMessageIntegrationName()
        val linkLabel: String = message.extractIntegrationMessageLinkLabel().orEmpty()
        val linkUrl: String? = message.extractIntegrationMessageLinkUrl()

        val conversationId: String? = conversationRequest?.conversationId
        val partnerId: String? = conversationRequest?.partnerId
        val itemId: String? = conversationRequest?.itemId
        val itemType: String? = conversationRequest?.itemType
        val messageTypeId: String? = message.messageServerId

        trackerManager.trackEvent(IntegrationMessageClickedEvent(integrationName = integrationName, integrationLinkUrl = linkUrl,
                integrationLinkLabel = linkLabel, conversationId = conversationId, partnerId = partnerId,
                itemId = itemId, itemType = itemType, messageId = messageTypeId))


        if (integrationName != null && linkUrl != null) {
            // This calls execute() where the action presenter calls executeMaybe(); a provider
            // list with no match for the name ends the tap without navigation.
            executeUseCase(integrationProviderList.execute()) { providerList ->
                providerList.filterByName(integrationName)?.let { integrationProvider ->
                    val integrationCallbackUrl = integrationName.prefixIntegrationCallbackUrl()
                    // The style comparison ignores case; the custom route receives the link URL
                    // where the action presenter passes hRef.
                    if (message.extractPresentationStyle().equals("custom", ignoreCase = true)) {
                        messagingIntegrationMessageClickedProvider.onIntegrationMessageLinkClicked(context, integrationName, linkUrl, integrationCallbackUrl)
                    } else {
                        integrationClickUi.showIntegrationFragment(integrationProvider, integrationName, linkUrl, integrationCallbackUrl)
                    }
                }
            }
        }
    }


    /**
     * Only sub-text and link carry a visibility flag; the header, text and image setters are
     * called only with a non-null value.
     */
    interface Ui : Presenter.Ui {
        fun setMessageDateText(publishedText: String)
        fun setMessageHeader(header: String)
        fun setMessageText(text: String)
        fun setMessageSubText(subText: String, isVisible: Boolean)
        fun setMessageImage(image: String)
        fun setMessageLink(link: String, isVisible: Boolean)
    }
}
