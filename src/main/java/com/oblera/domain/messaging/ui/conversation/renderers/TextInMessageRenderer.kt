/*
 * Renders a text message bubble. It gives the base renderer four bubble drawables: incoming and
 * outgoing, each in a separate form and a same-group form. It builds its own presenter through the
 * factory, passing the text presenter creator. On each render, the base class sets up the row
 * first, then the content click listener is attached, and then the presenter renders and calls
 * showMessage with the text.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * The class is open so that subclasses can override bindViewListeners.
 */
open class TextInMessageRenderer : AbstractMessageRenderer<Message> {
    constructor(
        rootView: View,
        glideRequestManager: RequestManager,
        messagingImageResourceProvider: MessagingImageResourceProvider,
        messagePresenterFactory: MessagePresenterFactory,
        previousMessages: GetPreviousMessages
    ) : super(
        rootView,
        R.drawable.mc_conversation_message_bubble_in,
        R.drawable.mc_conversation_message_bubble_in_same_group,
        R.drawable.mc_conversation_message_bubble_out,
        R.drawable.mc_conversation_message_bubble_out_same_group,
        glideRequestManager,
        messagingImageResourceProvider
    ) {
        // The presenter is built in the constructor with this renderer as its Ui, so it exists
        // before the first render.
        messagePresenter = messagePresenterFactory.provideMessagePresenter(
            this,
            MESSAGE_WITH_TEXT_PRESENTER_CREATOR, previousMessages
        )
    }

    /**
     * The factory and the image provider come in the opposite order here from the primary
     * constructor, and they are swapped back when delegating.
     */
    constructor(
        layoutInflater: LayoutInflater,
        parentView: ViewGroup,
        glideRequestManager: RequestManager,
        messagePresenterFactory: MessagePresenterFactory,
        messagingImageResourceProvider: MessagingImageResourceProvider,
        previousMessages: GetPreviousMessages
    ) : this(
        layoutInflater.inflate(R.layout.mc_conversation_message_view_in, parentView, false),
        glideRequestManager,
        messagingImageResourceProvider, messagePresenterFactory, previousMessages
    )

    /**
     * The base render runs first, and the presenter renders after the listener is set.
     */
    override fun render(message: Message, adapterPosition: Int) {
        super.render(message, adapterPosition)
        bindViewListeners()
        @Suppress("UNCHECKED_CAST")
        (messagePresenter as MessagePresenter<Message, MessagePresenter.Ui>).render(message)
    }

    /**
     * This runs on every render. setOnClickListener replaces the earlier listener, so the content
     * view keeps only one listener.
     */
    protected open fun bindViewListeners() {
        messageContent.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            (messagePresenter as MessagePresenter<Message, MessagePresenter.Ui>).onContentClick()
        }
    }

    /**
     * The presenter calls this to put the message text into the content view.
     */
    override fun showMessage(text: String) {
        messageContent.text = text
    }
}
