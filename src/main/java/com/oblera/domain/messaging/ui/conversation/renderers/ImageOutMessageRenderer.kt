/*
 * Shows an outgoing image message by reusing the incoming image renderer and adding two controls:
 * an error indicator and a remove button. The secondary constructor inflates the outgoing layout,
 * which must contain both view ids. The remove button is wired after the parent's listeners and
 * forwards to the presenter's trash handler. Showing an error runs the parent's error handling and
 * then reveals the extra indicator, while hiding it here only hides that indicator.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

class ImageOutMessageRenderer(
    itemView: View,
    contentTypeProvider: ContentTypeProvider,
    glideRequestManager: RequestManager,
    messagingImageResourceProvider: MessagingImageResourceProvider,
    messagePresenterFactory: MessagePresenterFactory,
    previousMessages: GetPreviousMessages
) : ImageInMessageRenderer(itemView, contentTypeProvider, glideRequestManager, messagingImageResourceProvider, messagePresenterFactory, previousMessages) {

    /**
     * Looked up once per holder; a null result would fail at construction, since the type is
     * non-null.
     */
    private val errorMessage: View = itemView.findViewById(R.id.mc_reply_error_view)
    private val removeMessage: ImageButton =
        itemView.findViewById(R.id.mc_conversation_remove_message_button)

    /**
     * Inflates without attaching to parentView, which only supplies layout params. Note that the
     * factory and the resource provider are swapped into the primary constructor's order when
     * delegating.
     */
    constructor(
        layoutInflater: LayoutInflater,
        parentView: ViewGroup,
        contentTypeProvider: ContentTypeProvider,
        glideRequestManager: RequestManager,
        messagePresenterFactory: MessagePresenterFactory,
        messagingImageResourceProvider: MessagingImageResourceProvider,
        previousMessages: GetPreviousMessages
    ) : this(
        layoutInflater.inflate(R.layout.mc_conversation_message_with_image_view_out, parentView, false),
        contentTypeProvider,
        glideRequestManager,
        messagingImageResourceProvider,
        messagePresenterFactory,
        previousMessages
    )

    /**
     * Calling super first keeps the incoming renderer's listeners before the trash click is added.
     */
    override fun bindViewListeners() {
        super.bindViewListeners()
        removeMessage.setOnClickListener {
            messagePresenter.onTrashClick()
        }
    }

    /**
     * The parent's error handling runs before the extra outgoing indicator becomes visible.
     */
    override fun showErrorView() {
        super.showErrorView()
        errorMessage.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        errorMessage.visibility = View.GONE
    }

}
