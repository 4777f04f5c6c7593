/*
 * Renders an image attachment message and acts as the Ui of a presenter built in init from
 * MESSAGE_WITH_FILE_PRESENTER_CREATOR. render hands the message to that presenter, which calls
 * back into the show methods to switch between spinner, loaded image, download prompt, broken
 * image and permission text. The image view and progress wheel are toggled as a pair in most of
 * these callbacks. decorateView rounds the image corners from the message direction, grouping and
 * whether it carries text. Subclasses extend click handling through bindViewListeners.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.joooonho.SelectableRoundedImageView
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.model.Attachment
import com.oblera.domain.messaging.model.MessageWithAttachment
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.presenters.MessageWithFilePresenter
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

import com.oblera.domain.messaging.ui.utils.context

/**
 * The same image bubble drawable is passed twice for incoming and twice for outgoing, so grouping
 * does not change the bubble background.
 */
open class ImageInMessageRenderer(
        itemView: View,
        private val contentTypeProvider: ContentTypeProvider,
        glideRequestManager: RequestManager,
        messagingImageResourceProvider: MessagingImageResourceProvider,
        messagePresenterFactory: MessagePresenterFactory,
        previousMessages: GetPreviousMessages)
    : AbstractMessageRenderer<MessageWithAttachment>(
        itemView,
        R.drawable.mc_conversation_message_bubble_in_with_image,
        R.drawable.mc_conversation_message_bubble_in_with_image,
        R.drawable.mc_conversation_message_bubble_out_with_image,
        R.drawable.mc_conversation_message_bubble_out_with_image,
        glideRequestManager,
        messagingImageResourceProvider), MessageWithFilePresenter.Ui {

    private val imageView: SelectableRoundedImageView = itemView.findViewById(R.id.mc_message_image)
    private val progress: View = itemView.findViewById(R.id.mc_progress_wheel)

    /**
     * Resolved lazily because they need a context from the view. They are read only on the first
     * decorateView.
     */
    private val roundedCorner: Float by lazy { context().resources.getDimension(R.dimen.mc_small_rounded_corner_image) }
    private val noRoundedCorner: Float by lazy { context().resources.getDimension(R.dimen.mc_bubble_no_rounded_corner_image) }

    /**
     * Inflates the incoming image layout. The factory and image resource provider arguments arrive
     * in a different order from the primary constructor and are reordered here to match it.
     */
    constructor(
            layoutInflater: LayoutInflater,
            parentView: ViewGroup,
            contentTypeProvider: ContentTypeProvider,
            glideRequestManager: RequestManager,
            messagePresenterFactory: MessagePresenterFactory,
            messagingImageResourceProvider: MessagingImageResourceProvider,
            previousMessages: GetPreviousMessages)
            : this(layoutInflater.inflate(R.layout.mc_conversation_message_with_image_view_in, parentView, false),
                    contentTypeProvider,
                    glideRequestManager,
                    messagingImageResourceProvider,
                    messagePresenterFactory,
                    previousMessages)

    private var message: MessageWithAttachment? = null

    /**
     * The presenter is created with this renderer as its Ui, so all show callbacks below are
     * driven by it.
     */
    init {
        messagePresenter = messagePresenterFactory.provideMessagePresenter(this, MESSAGE_WITH_FILE_PRESENTER_CREATOR, previousMessages)
    }

    override fun render(message: MessageWithAttachment, adapterPosition: Int) {
        super.render(message, adapterPosition)

        if (this.message == message) {
            this.message = message
        }

        // Listeners are set again on every render, so a recycled holder always reaches the current
        // presenter.
        imageView.setOnClickListener { messagePresenter.onAttachmentClick() }
        bindViewListeners()
        // Called after listeners are bound, so the view can already react when the presenter's
        // callbacks update it.
        messagePresenter.render(message)
    }

    protected open fun bindViewListeners() {
        messageContent.setOnClickListener { messagePresenter.onContentClick() }
        // A long click does the same as a click, and returning true consumes it so no further
        // long-click handling runs.
        messageContent.setOnLongClickListener {
            messagePresenter.onContentClick()
            true
        }
    }

    override fun showMessage(text: String) {
        messageContent.text = text
        // An empty caption is hidden so an image-only message shows no blank text row.
        messageContent.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showContent(attachment: Attachment) {
        progress.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // A load starts only for image content types whose status is cache or created. Otherwise
        // the image view is made visible with whatever it last showed.
        if (contentTypeProvider.isImage(attachment.contentType) && attachment.isStatusCacheOrCreated()) {
            val requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(uiOptions.getPlaceHolderAttachment())
                    .fallback(uiOptions.getFallbackAttachment())

            // We always have a File object, if not by lack of something to load in the cache it gets generated
            glideRequestManager
                    .asBitmap()
                    .load(attachment.orGenerateFile)
                    .apply(requestOptions)
                    .into(imageView)
        }
    }

    /**
     * Swaps the spinner for the broken-attachment image from the UI options.
     */
    override fun showErrorLoadingFile() {
        progress.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        glideRequestManager.asBitmap().load(uiOptions.getBrokenAttachment()).into(imageView)
    }

    override fun showDownloadingSpinner() {
        progress.visibility = View.VISIBLE
        imageView.visibility = View.GONE
    }

    /**
     * Unlike the downloading spinner, the image view stays visible, so the image remains under the
     * progress wheel while sending.
     */
    override fun showSendingSpinner() {
        progress.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        // intentionally empty: image messages have no error view
    }

    override fun showErrorView() {
        // intentionally empty: image messages have no error view
    }

    override fun showTapToDownloadImage() {
        glideRequestManager.asBitmap().load(uiOptions.getDownloadAttachment()).into(imageView)
        progress.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }

    /**
     * Shows the image area with a fixed permission string in place of the caption.
     */
    override fun showTextRequestMessage() {
        progress.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        messageContent.setText(R.string.mc_image_without_permission)
        messageContent.visibility = View.VISIBLE
    }

    /**
     * Grouped messages get one square top corner on their own side (left for incoming, right for
     * outgoing). Ungrouped messages get both top corners rounded. The bottom values come from the
     * helpers: for an incoming grouped message with empty text the radii are (noRounded, rounded,
     * noRounded, rounded), but with text they become (noRounded, rounded, 0, 0). A message that is
     * neither in nor out keeps its previous radii.
     */
    public override fun decorateView(isSameGroup: Boolean, displayMessage: MessageWithAttachment, isSameTimeline: Boolean, showAvatar: Boolean, isLastMessage: Boolean) {
        super.decorateView(isSameGroup, displayMessage, isSameTimeline, showAvatar, isLastMessage)

        val isMessageEmpty = displayMessage.text.isEmpty()
        if (isSameGroup && displayMessage.isDirectionIn) {
            imageView.setCornerRadiiDP(
                    noRoundedCorner, roundedCorner,
                    getNoRoundedCorner(isMessageEmpty), getRoundedCorner(isMessageEmpty) )
            return
        }
        if (isSameGroup && displayMessage.isDirectionOut) {
            imageView.setCornerRadiiDP(
                    roundedCorner, noRoundedCorner,
                    getRoundedCorner(isMessageEmpty), getNoRoundedCorner(isMessageEmpty) )
            return
        }
        if (!isSameGroup && displayMessage.isDirectionIn) {
            imageView.setCornerRadiiDP(
                    roundedCorner, roundedCorner,
                    getNoRoundedCorner(isMessageEmpty), getRoundedCorner(isMessageEmpty) )
            return
        }
        if (!isSameGroup && displayMessage.isDirectionOut) {
            imageView.setCornerRadiiDP(
                    roundedCorner, roundedCorner,
                    getRoundedCorner(isMessageEmpty), getNoRoundedCorner(isMessageEmpty) )
        }
    }

    /**
     * A message with text gets 0 here, so both bottom corners turn square regardless of direction
     * or grouping.
     */
    private fun getRoundedCorner(isMessageEmpty: Boolean) = if (isMessageEmpty) roundedCorner else 0F
    private fun getNoRoundedCorner(isMessageEmpty: Boolean) = if (isMessageEmpty) noRoundedCorner else 0F
}
