/*
 * Shows a system message row in a conversation list. The view holder finds its views once and
 * passes each message to a SystemMessagePresenter, which calls back through the Ui setters. Each
 * setter asks the resource provider for the style, background or tint for the message subtype, and
 * a null subtype is sent as an empty string. The header image is loaded with Glide into a target
 * kept in a field. That target is cleared before each new render, so a slow load cannot draw onto
 * a row that now shows another message.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.presenters.SystemMessagePresenter
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.ui.utils.context

/**
 * The private constructor takes an already inflated row. The public one inflates the row itself,
 * so callers only pass an inflater and a parent.
 */
class SystemMessageRenderer private constructor(
    private val container: View,
    private val glideRequestManager: RequestManager,
    private val messagingSystemMessageResourceProvider: MessagingSystemMessageResourceProvider
) : ViewHolderWithPresenter<Message, SystemMessagePresenter>(
    container
), SystemMessagePresenter.Ui, RendererFactory.Renderer<Message> {

    /**
     * Every view is looked up once when the holder is built, and the same views are reused each
     * time the row is rebound.
     */
    private val mcSystemMessageViewLinearLayout: LinearLayout =
        container.findViewById(R.id.mc_system_message_linear_layout)
    private val mcSystemMessageViewHeader: TextView =
        container.findViewById(R.id.mc_system_message_view_header)
    private val mcSystemMessageViewText: TextView = container.findViewById(R.id.mc_system_message_view_text)
    private val mcSystemMessageViewSubtext: TextView =
        container.findViewById(R.id.mc_system_message_view_subtext)
    private val mcSystemMessageLink: TextView = container.findViewById(R.id.mc_system_message_link)
    private val mcSystemMessageDate: TextView = container.findViewById(R.id.mc_system_message_date)
    /**
     * This is the most recent Glide target for the header image. It is null until the first
     * non-empty image is requested, and it is kept only so that the load can be cleared later.
     */
    private var headerImageTarget: SimpleTarget<Bitmap>? = null

    init {
        // The lambda reads messagePresenter only when the link is clicked. A presenter set later
        // through bind is therefore the one that handles the click.
        mcSystemMessageLink.setOnClickListener { messagePresenter.onLinkClicked(context) }
    }

    /**
     * Passing false means the parent supplies layout params only, and the caller attaches the
     * view.
     */
    constructor(
        layoutInflater: LayoutInflater, parentView: ViewGroup, glideRequestManager: RequestManager,
        messagingSystemMessageResourceProvider: MessagingSystemMessageResourceProvider
    ) : this(
        layoutInflater.inflate(R.layout.mc_system_message, parentView, false),
        glideRequestManager, messagingSystemMessageResourceProvider
    )

    /**
     * Clearing first cancels any header image still loading for the previous message, before the
     * presenter starts the setters again.
     */
    override fun initialise(item: Message) {
        headerImageTarget?.let { glideRequestManager.clear(it) }
        messagePresenter.render(item)
    }

    fun bind(messagePresenterLocal: SystemMessagePresenter) {
        this.messagePresenter = messagePresenterLocal
    }

    /**
     * This does the same work as initialise.
     */
    override fun render(message: Message, adapterPosition: Int) {
        headerImageTarget?.let { glideRequestManager.clear(it) }
        messagePresenter.render(message)
    }

    /**
     * Example: a null subtype reaches the provider as "" through orEmpty, so the provider never
     * gets null.
     */
    override fun setMessageLayoutBackground(subtype: String?) {
        mcSystemMessageViewLinearLayout.setBackgroundResource(
            messagingSystemMessageResourceProvider.getLinearLayoutBackgroundDrawable(
                subtype.orEmpty()
            )
        )
    }

    /**
     * GONE removes the header from the layout, so it takes no space. The text appearance is
     * applied on every call, so a reused row does not keep the style of the previous subtype.
     */
    override fun setMessageHeader(header: String, isVisible: Boolean, subtype: String?) {
        mcSystemMessageViewHeader.text = header
        mcSystemMessageViewHeader.visibility = if (isVisible) View.VISIBLE else View.GONE
        TextViewCompat.setTextAppearance(
            mcSystemMessageViewHeader,
            messagingSystemMessageResourceProvider.getHeaderStyle(subtype.orEmpty())
        )
    }

    override fun setMessageText(text: String, subtype: String?) {
        mcSystemMessageViewText.text = text
        TextViewCompat.setTextAppearance(
            mcSystemMessageViewText,
            messagingSystemMessageResourceProvider.getTextStyle(subtype.orEmpty())
        )
    }

    /**
     * The subtext follows the same pattern as the header: text, visibility, then the style for the
     * subtype.
     */
    override fun setMessageSubText(subText: String, isVisible: Boolean, subtype: String?) {
        mcSystemMessageViewSubtext.text = subText
        mcSystemMessageViewSubtext.visibility = if (isVisible) View.VISIBLE else View.GONE
        TextViewCompat.setTextAppearance(
            mcSystemMessageViewSubtext,
            messagingSystemMessageResourceProvider.getSubTextStyle(subtype.orEmpty())
        )
    }

    override fun setMessageImage(image: String, subtype: String?) {
        // This cancels a load started for an earlier message, or for an earlier call on this
        // message.
        headerImageTarget?.let { glideRequestManager.clear(it) }
        // An empty image removes the previous message's header image.
        mcSystemMessageViewHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // When the image is empty, the header is left with no drawable and nothing new is loaded.
        if (image.isEmpty()) return
        headerImageTarget = glideRequestManager
            .asBitmap()
            .load(image)
            .apply(RequestOptions().apply {
                // The image is resized to a square of this many pixels. fitCenter then scales it
                // to fit inside that square without cropping.
                val dimension =
                    container.resources.getDimensionPixelSize(R.dimen.mc_conversation_system_message_header_image_size)
                override(dimension, dimension)
                fitCenter()
            })
            .into(object : SimpleTarget<Bitmap>() {
                // This runs asynchronously after loading; a pending load is cleared whenever the
                // row is bound to another message.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    with(mcSystemMessageViewHeader) {
                        // The bitmap becomes the left compound drawable of the header text, and
                        // the other three sides are set to null.
                        setCompoundDrawablesWithIntrinsicBounds(
                            BitmapDrawable(this@SystemMessageRenderer.context.resources, resource),
                            null, null, null
                        )
                        with(compoundDrawables) {
                            // Index 0 of compoundDrawables is the left drawable set just above.
                            // SRC_ATOP paints the subtype colour only where the bitmap is opaque,
                            // so the icon keeps its shape but takes the tint.
                            this[0]?.setColorFilter(
                                ContextCompat.getColor(
                                    this@SystemMessageRenderer.context,
                                    messagingSystemMessageResourceProvider.getImageColor(subtype.orEmpty())
                                ),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                }
            })
    }

    override fun setMessageLink(link: String, isVisible: Boolean, subtype: String?) {
        mcSystemMessageLink.text = link
        mcSystemMessageLink.visibility = if (isVisible) View.VISIBLE else View.GONE
        TextViewCompat.setTextAppearance(
            mcSystemMessageLink,
            messagingSystemMessageResourceProvider.getLinkStyle(subtype.orEmpty())
        )
        // The link gets both a text style and a background for the subtype, so each subtype can
        // draw the link differently.
        mcSystemMessageLink.setBackgroundResource(
            messagingSystemMessageResourceProvider.getLinkBackgroundDrawable(
                subtype.orEmpty()
            )
        )
    }

    override fun setMessageDateText(publishedText: String) {
        // The date string is read as HTML, so any tags in it show as formatting instead of literal
        // text.
        mcSystemMessageDate.text = Html.fromHtml(publishedText)
    }
}
