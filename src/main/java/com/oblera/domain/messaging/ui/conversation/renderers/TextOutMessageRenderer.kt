/*
 * Renders an outgoing text message by reusing the incoming text renderer and adding a reply error
 * view and a remove-message button. The inflating constructor builds the outgoing layout and hands
 * it to the view-based constructor, which looks up the two extra views. Listener binding and error
 * toggling then extend the parent's behaviour.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

internal class TextOutMessageRenderer : TextInMessageRenderer {
    private val errorMessage: View
    private val removeMessage: ImageButton

    constructor(itemView: View, glideRequestManager: RequestManager, messagingImageResourceProvider: MessagingImageResourceProvider, messagePresenterFactory: MessagePresenterFactory, previousMessages: GetPreviousMessages) : super(itemView, glideRequestManager, messagingImageResourceProvider, messagePresenterFactory, previousMessages) {
        errorMessage = itemView.findViewById(R.id.mc_reply_error_view)
        removeMessage = itemView.findViewById(R.id.mc_conversation_remove_message_button)
    }

    /**
     * Takes the presenter factory before the image resource provider and swaps them when
     * delegating. It inflates with attachToRoot false, so the list, not the inflater, attaches the
     * row.
     */
    constructor(layoutInflater: LayoutInflater, parentView: ViewGroup, glideRequestManager: RequestManager, messagePresenterFactory: MessagePresenterFactory, messagingImageResourceProvider: MessagingImageResourceProvider, previousMessages: GetPreviousMessages)
            : this(
            layoutInflater.inflate(R.layout.mc_conversation_message_view_out, parentView, false),
            glideRequestManager,
            messagingImageResourceProvider,
            messagePresenterFactory,
            previousMessages)

    override fun bindViewListeners() {
        super.bindViewListeners()

        // The lambda reads messagePresenter only when clicked, so it must have been assigned by
        // then.
        removeMessage.setOnClickListener { messagePresenter.onTrashClick() }
    }

    override fun showErrorView() {
        super.showErrorView()
        errorMessage.visibility = View.VISIBLE
    }

    /**
     * Unlike showErrorView, this does not call the parent implementation.
     */
    override fun hideErrorView() {
        errorMessage.visibility = View.GONE
    }


}
