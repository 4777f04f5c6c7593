/*
 * Renders an incoming or outgoing chat message that carries a file attachment, as a reusable list
 * item view. The views are looked up once at construction, and a file-specific message presenter
 * is built with this renderer as its Ui. Each render call stores the message, fills the
 * document-type label, wires the click listeners and then hands the message to that presenter. The
 * Ui callbacks switch the file icon, the spinner, the error marker and the label between states,
 * and decorateView picks a bubble background by direction and grouping.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.model.Attachment
import com.oblera.domain.messaging.model.MessageWithAttachment
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.utils.context
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.presenters.MessageWithFilePresenter
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

open class FileInMessageRenderer(
        itemView: View,
        contentTypeProvider: ContentTypeProvider,
        glideRequestManager: RequestManager,
        messagingImageResourceProvider: MessagingImageResourceProvider,
        drawableProviderWrapper: DrawableProviderWrapper,
        messagePresenterFactory: MessagePresenterFactory,
        previousMessages: GetPreviousMessages
) : AbstractMessageRenderer<MessageWithAttachment>(
        itemView,
        R.drawable.mc_conversation_message_bubble_in_with_file,
        R.drawable.mc_conversation_message_bubble_in_with_file_same_group,
        R.drawable.mc_conversation_message_bubble_out_with_file,
        R.drawable.mc_conversation_message_bubble_out_with_file_same_group,
        glideRequestManager,
        messagingImageResourceProvider,
        drawableProviderWrapper), MessageWithFilePresenter.Ui {

    /**
     * messagePresenter is not declared here; it is the inherited property that init assigns.
     */
    private val contentTypeProvider: ContentTypeProvider
    /**
     * Null until the first render; displayFile reads it to pick the icon by direction.
     */
    private var message: MessageWithAttachment? = null
    private val fileView: ImageView
    private val progress: View
    private val downloadingError: View

    /**
     * Each background is built only on first use and then cached for this renderer, so a renderer
     * that only ever shows one case loads only that drawable.
     */
    private val attachmentIn: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context(), R.drawable.mc_message_in_file_background)
    }

    private val sameGroupAttachmentIn: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context(), R.drawable.mc_message_in_file_background_same_group)
    }

    private val attachmentOut: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context(), R.drawable.mc_message_out_file_background)
    }

    private val sameGroupAttachmentOut: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context(), R.drawable.mc_message_out_file_background_same_group)
    }

    private val documentType: TextView
    private val tapToDownload: TextView
    private val messageContainer: View

    init {
        this.contentTypeProvider = contentTypeProvider
        // The factory receives this renderer as the Ui, and the creator lambda casts it to
        // MessageWithFilePresenter.Ui, which this class implements.
        this.messagePresenter = messagePresenterFactory.provideMessagePresenter(
                this,
                MESSAGE_WITH_FILE_PRESENTER_CREATOR,
                previousMessages)

        documentType = itemView.findViewById(R.id.mc_message_document_title) as TextView
        tapToDownload = itemView.findViewById(R.id.mc_message_document_tap_to_open) as TextView
        fileView = itemView.findViewById(R.id.mc_message_file) as ImageView
        progress = itemView.findViewById(R.id.mc_progress_wheel)
        downloadingError = itemView.findViewById(R.id.mc_attachment_downloading_error)
        messageContainer = itemView.findViewById(R.id.mc_message_container)
    }

    /**
     * Inflates the file-message layout without attaching it to parent, then forwards to the
     * primary constructor, reordering the factory and image provider arguments to match its
     * signature.
     */
    constructor(layoutInflater: LayoutInflater,
                parent: ViewGroup,
                contentTypeProvider: ContentTypeProvider,
                glideRequestManager: RequestManager,
                messagePresenterFactory: MessagePresenterFactory,
                messagingImageResourceProvider: MessagingImageResourceProvider,
                drawableProviderWrapper: DrawableProviderWrapper,
                previousMessages: GetPreviousMessages) : this(layoutInflater.inflate(
            R.layout.mc_conversation_message_with_file_view_in, parent, false),
            contentTypeProvider, glideRequestManager, messagingImageResourceProvider,
            drawableProviderWrapper, messagePresenterFactory, previousMessages)

    /**
     * Stores the message first and lets the base class render before the file-specific parts, with
     * the presenter called last once the listeners and label are in place.
     */
    override fun render(message: MessageWithAttachment, adapterPosition: Int) {
        this.message = message
        super.render(message, adapterPosition)
        // A null attachment passes a null content type to the provider; for example, if it returns
        // pdf for a PDF type, that text fills the format string.
        val docTypeText = String.format(context().getString(R.string.mc_message_file_text),
                contentTypeProvider.getExtensionFromMimeType(message.attachment?.contentType))

        documentType.text = docTypeText
        // Setting the listeners on every render replaces those from the message this view showed
        // before.
        messageContainer.setOnClickListener { messagePresenter.onAttachmentClick() }
        bindViewListeners()

        messagePresenter.render(message)
    }

    /**
     * Open so subclasses can bind other listeners; the base binds only the text click.
     */
    protected open fun bindViewListeners() {
        messageContent.setOnClickListener { messagePresenter.onContentClick() }
    }

    override fun showMessage(text: String) {
        messageContent.text = text
        // Empty text collapses the text view, so a file with no caption takes no space for it.
        messageContent.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showTextRequestMessage() {
        // Do nothing
    }

    /**
     * The attachment argument is not read; the icon and label depend only on the stored message.
     */
    override fun showContent(attachment: Attachment) {
        displayFile()
        tapToDownload.setText(R.string.mc_message_tap_to_open)
    }

    private fun displayFile() {
        progress.visibility = View.GONE
        fileView.visibility = View.VISIBLE
        // A null message or any non-incoming direction falls through to the outgoing icon.
        if (message?.isDirectionIn == true) {
            fileView.setImageResource(uiOptions.getAttachmentIn())
        } else {
            fileView.setImageResource(uiOptions.getAttachmentOut())
        }
    }

    override fun showErrorView() {
        // Runs the base error handling before showing the download error marker.
        super<AbstractMessageRenderer>.showErrorView()
        downloadingError.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        downloadingError.visibility = View.GONE
    }

    override fun showErrorLoadingFile() {
        progress.visibility = View.GONE
        fileView.visibility = View.VISIBLE
        // The file view stays visible but shows the blocked-user image together with the error
        // marker.
        fileView.setImageResource(uiOptions.getUserBlockedImage())
        downloadingError.visibility = View.VISIBLE
    }

    override fun showDownloadingSpinner() {
        progress.visibility = View.VISIBLE
        // The spinner takes the file icon's place, and any earlier error marker is hidden.
        fileView.visibility = View.GONE
        downloadingError.visibility = View.GONE
    }

    override fun showSendingSpinner() {
        // Not used for this message
    }

    override fun showTapToDownloadImage() {
        progress.visibility = View.GONE
        fileView.visibility = View.VISIBLE
        // Only the label changes here; the icon keeps whatever image was last set.
        tapToDownload.setText(R.string.mc_message_file_tap_to_download)
    }

    override fun decorateView(isSameGroup: Boolean,
                              displayMessage: MessageWithAttachment,
                              isSameTimeline: Boolean,
                              showAvatar: Boolean,
                              isLastMessage: Boolean) {

        super.decorateView(isSameGroup, displayMessage, isSameTimeline, showAvatar, isLastMessage)

        // For example, an incoming message in the same group gets sameGroupAttachmentIn; a message
        // that is neither in nor out gets null and keeps its current background.
        val attachmentDrawable: Drawable? = when {
            isSameGroup && displayMessage.isDirectionIn -> sameGroupAttachmentIn
            isSameGroup && displayMessage.isDirectionOut -> sameGroupAttachmentOut
            !isSameGroup && displayMessage.isDirectionIn -> attachmentIn
            !isSameGroup && displayMessage.isDirectionOut -> attachmentOut
            else -> null
        }

        if (attachmentDrawable != null) {
            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                fileView.background = attachmentDrawable
            } else {
                fileView.setBackgroundDrawable(attachmentDrawable)
            }
        }
    }

    /**
     * Hands the inner container, not the whole item view, to the base class's decoration.
     */
    override fun decorateViewContent(): View {
        return messageContainer
    }
}
