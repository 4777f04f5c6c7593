/*
 * Renders an outgoing file message by reusing FileInMessageRenderer with the outgoing file layout
 * inflated in its place. It adds a trash button that forwards clicks to the inherited message
 * presenter, and an error view that follows the parent's error state. Each override calls super
 * first, so the parent's listeners and error handling run before the extra view is changed.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * The layout is inflated with attachToRoot false, so parent only supplies layout parameters and
 * the unattached view goes to the superclass. That layout must contain both views looked up below.
 */
class FileOutMessageRenderer(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    contentTypeProvider: ContentTypeProvider,
    glideRequestManager: RequestManager,
    messagingImageResourceProvider: MessagingImageResourceProvider,
    drawableProviderWrapper: DrawableProviderWrapper,
    messagePresenterFactory: MessagePresenterFactory,
    previousMessages: GetPreviousMessages)
    : FileInMessageRenderer(
		layoutInflater.inflate(R.layout.mc_conversation_message_with_file_view_out, parent, false),
		contentTypeProvider,
		glideRequestManager,
		messagingImageResourceProvider,
		drawableProviderWrapper,
		messagePresenterFactory,
		previousMessages) {

	private val errorMessage: View = itemView.findViewById(R.id.mc_reply_error_view)
	private val removeMessage: View = itemView.findViewById(R.id.mc_conversation_remove_message_button)

	/**
	 * Keeps the parent's content listeners and adds the trash button. This runs on each render, so
	 * the listener is replaced rather than stacked.
	 */
	override fun bindViewListeners() {
		super.bindViewListeners()
		removeMessage.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				messagePresenter.onTrashClick()
			}
		})
	}

    /**
     * The parent's error handling runs first, then the extra error view is shown.
     */
    override fun showErrorView() {
        super.showErrorView()
        errorMessage.visibility = View.VISIBLE
    }

    /**
     * Mirrors showErrorView: the parent state is cleared first, then the extra view is removed
     * from layout.
     */
    override fun hideErrorView() {
        super.hideErrorView()
        errorMessage.visibility = View.GONE
    }
}
