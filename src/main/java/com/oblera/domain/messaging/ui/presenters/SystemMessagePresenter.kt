/*
 * Fills a system-message view from a Message and reacts to taps on its link. render stores the
 * message, pushes header, text, subtext, image, link and date to the Ui, reports the message as
 * presented, then attaches to the ConversationRequestPublisher. The conversation request from that
 * attachment is kept in a field and is needed later for click tracking. onLinkClicked reads the
 * stored message, so render must run before it. A click hands the authorized URL to the link
 * provider and then, when a conversation request is known, records a SystemMessageClickedEvent.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Context

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.SystemMessageClickedEvent
import com.oblera.domain.messaging.ui.actions.extractSystemMessageHeader
import com.oblera.domain.messaging.ui.actions.extractSystemMessageImage
import com.oblera.domain.messaging.ui.actions.extractSystemMessageLinkLabel
import com.oblera.domain.messaging.ui.actions.extractSystemMessageLinkUrl
import com.oblera.domain.messaging.ui.actions.extractSystemMessageSubText
import com.oblera.domain.messaging.ui.actions.extractSystemMessageSubtype
import com.oblera.domain.messaging.ui.actions.extractSystemMessageText
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkAuthorizerProvider
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkProvider
import com.oblera.domain.messaging.ui.utils.UrlValidator
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay
import com.oblera.domain.messaging.utils.isNotEmpty

import io.reactivex.disposables.CompositeDisposable

import com.oblera.domain.messaging.utils.attachToConversationRequestPublisher

class SystemMessagePresenter(
    override val ui: Ui,
    val conversationRequestPublisher: ConversationRequestPublisher,
    private val trackerManager: TrackerManager,
    private val elapsedTimeDisplay: MessagingElapsedTimeDisplay,
    private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
    private val messagingSystemMessageLinkProvider: MessagingSystemMessageLinkProvider,
    private val urlValidator: UrlValidator,
    private val messagingSystemMessageLinkAuthorizerProvider: MessagingSystemMessageLinkAuthorizerProvider,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<SystemMessagePresenter.Ui> {

    /**
     * Because this is lateinit, calling onLinkClicked before render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var message: Message
    /**
     * Null until the publisher callback from render delivers a request; while it is null, link
     * clicks are opened but not tracked.
     */
    private var conversationRequest: ConversationRequest? = null

    /**
     * The view is updated before the message is reported as presented, and the publisher is
     * attached last, with the request held so far.
     */
    fun render(message: Message) {
        this.message = message

        updateSystemMessageView()
        updateMessageDate()
        notifiesMessagePresented()

        // The lambda is the only place conversationRequest is assigned.
        attachToConversationRequestPublisher(
            conversationRequestPublisher,
            conversationRequest
        ) { this.conversationRequest = it }
    }

    private fun notifiesMessagePresented() = messageSeenPresenterBinder.onMessagePresented(message)

    /**
     * Each Ui setter gets the subtype along with its value, so the view can style each part per
     * subtype.
     */
    private fun updateSystemMessageView() {
        val systemSubtype = message.extractSystemMessageSubtype()
        ui.setMessageLayoutBackground(systemSubtype)

        val header = message.extractSystemMessageHeader().orEmpty()
        // The header is shown only when it is non-empty; a missing header becomes an empty string
        // and is hidden.
        ui.setMessageHeader(header, header.isNotEmpty(), systemSubtype)

        // Text and image are always passed to the ui; a missing value is passed as empty so no old content stays.
        ui.setMessageText(message.extractSystemMessageText().orEmpty(), systemSubtype)

        val subtext = message.extractSystemMessageSubText().orEmpty()
        ui.setMessageSubText(subtext, subtext.isNotEmpty(), systemSubtype)

        ui.setMessageImage(message.extractSystemMessageImage().orEmpty(), systemSubtype)

        val linkLabel = message.extractSystemMessageLinkLabel().orEmpty()
        // The link is shown only when the authorized URL passes the validator and the label is
        // non-empty. A message with a valid URL but no label therefore shows no link.
        val authorizedUrl = messagingSystemMessageLinkAuthorizerProvider.authorizeLink(message.extractSystemMessageLinkUrl())
        ui.setMessageLink(linkLabel, urlValidator.isValidUrl(authorizedUrl) && linkLabel.isNotEmpty(), systemSubtype)
    }

    /**
     * The send date is turned into elapsed-time text that comes back as an HTML string.
     */
    private fun updateMessageDate() = ui.setMessageDateText(elapsedTimeDisplay.elapsedTimeToHTMLString(message.sendDate))

    /**
     * Authorization is run again on click rather than reusing render's result. If it returns null,
     * nothing is opened or tracked.
     */
    fun onLinkClicked(context: Context) {
        messagingSystemMessageLinkAuthorizerProvider.authorizeLink(message.extractSystemMessageLinkUrl())?.let { systemMessageLinkUrl ->
            messagingSystemMessageLinkProvider.onLinkClicked(context, systemMessageLinkUrl)
            trackLinkClicked(message.messageServerId,
                message.extractSystemMessageSubtype(),
                message.extractSystemMessageLinkLabel(),
                systemMessageLinkUrl)
        }
    }

    private fun trackLinkClicked(
        messageId: String?,
        messageLinkSubtype: String?,
        messageLinkLabel: String?,
        messageLinkUrl: String
    ) {
        // The item, partner and conversation ids come from the stored request, so nothing is
        // tracked until one has been received.
        conversationRequest?.let {
            trackerManager.trackEvent(SystemMessageClickedEvent(
                messageId = messageId,
                itemType = it.itemType,
                itemId = it.itemId,
                partnerId = it.partnerId,
                conversationId = it.conversationId,
                extraTrackingData = null,
                messageLinkSubtype = messageLinkSubtype,
                messageLinkLabel = messageLinkLabel,
                messageLinkUrl = messageLinkUrl,
                from = 2,
                status = 6
            ))
        }
    }

    /**
     * Contract the view implements; render calls each method once per message, except
     * setMessageDateText, which is called from updateMessageDate.
     */
    interface Ui : Presenter.Ui {
        fun setMessageLayoutBackground(subtype: String?)
        fun setMessageHeader(header: String, isVisible: Boolean, subtype: String?)
        fun setMessageText(text: String, subtype: String?)
        fun setMessageSubText(subText: String, isVisible: Boolean, subtype: String?)
        fun setMessageImage(image: String, subtype: String?)
        fun setMessageLink(link: String, isVisible: Boolean, subtype: String?)
        fun setMessageDateText(publishedText: String)
    }
}
