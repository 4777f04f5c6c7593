/*
 * Renders an integration message card by handing each message to a presenter, which calls back
 * into the setters here to fill the header, text, optional subtext, optional link, date and header
 * image. The presenter comes from bind, and initialise, render and the link click listener all
 * read it, so bind must come before any of them. The header image is loaded through Glide as a
 * square bitmap and shown as the header's left compound drawable, tinted with a single color. Link
 * clicks go back to the presenter along with the view's context and the integration click handler.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.IntegrationMessagePresenter

import com.oblera.domain.messaging.ui.utils.context

/**
 * The private constructor takes an already inflated view, and the public one inflates the
 * integration layout into it.
 */
class IntegrationMessageRenderer private constructor(
    private val container: View,
    private val glideRequestManager: RequestManager,
    private val integrationClickUi: IntegrationClickUi
) : ViewHolderWithPresenter<Message, IntegrationMessagePresenter>(container), IntegrationMessagePresenter.Ui, RendererFactory.Renderer<Message> {

    private val mcMessageViewHeader = container.findViewById<TextView>(R.id.mc_message_view_header)
    private val mcMessageViewText = container.findViewById<TextView>(R.id.mc_message_view_text)
    private val mcMessageViewSubtext = container.findViewById<TextView>(R.id.mc_message_view_subtext)
    private val mcMessageLink = container.findViewById<TextView>(R.id.mc_message_link)
    private val mcMessageDate = container.findViewById<TextView>(R.id.mc_message_date)

    constructor(
        layoutInflater: LayoutInflater,
        parentView: ViewGroup,
        glideRequestManager: RequestManager,
        integrationClickUi: IntegrationClickUi
    ) : this(
        layoutInflater.inflate(R.layout.mc_integration_message, parentView, false),
        glideRequestManager,
        integrationClickUi
    )

    /**
     * The listener reads messagePresenter when the click happens, so it uses whichever presenter
     * bind set most recently.
     */
    init {
        mcMessageLink.setOnClickListener{
            messagePresenter.onLinkClicked(context, integrationClickUi)
        }
    }

    override fun initialise(item: Message) {
        messagePresenter.render(item)
    }

    fun bind(messagePresenterLocal: IntegrationMessagePresenter) {
        messagePresenter = messagePresenterLocal
    }

    override fun render(message: Message, adapterPosition: Int) {
        messagePresenter.render(message)
    }

    override fun setMessageHeader(header: String) {
        mcMessageViewHeader.text = header
    }

    override fun setMessageText(text: String) {
        mcMessageViewText.text = text
    }

    /**
     * GONE rather than INVISIBLE, so a hidden subtext takes up no layout space.
     */
    override fun setMessageSubText(subText: String, isVisible: Boolean) {
        mcMessageViewSubtext.text = subText
        mcMessageViewSubtext.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * asBitmap makes the target receive a Bitmap. override fixes both sides to one dimension, and
     * fitCenter scales the image to fit inside that square, keeping its aspect ratio.
     */
    override fun setMessageImage(image: String) {
        glideRequestManager
            .asBitmap()
            .let { requestBuilder ->
                val dimensionPixelSize =
                    container.resources.getDimensionPixelSize(R.dimen.mc_conversation_integration_message_header_image_size)
                val options = RequestOptions()
                    .override(dimensionPixelSize, dimensionPixelSize)
                    .fitCenter()
                requestBuilder.load(image).apply(options)
            }
            .into(object : SimpleTarget<Bitmap>() {
                // The bitmap becomes the header's left drawable at its intrinsic size. It is then
                // read back and tinted with SRC_ATOP, which paints the color only where the bitmap
                // is opaque, so the icon becomes a one-color silhouette.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mcMessageViewHeader.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(context.resources, resource), null, null, null)
                    val compoundDrawables = mcMessageViewHeader.compoundDrawables
                    if (compoundDrawables[0] != null) {
                        compoundDrawables[0].setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.mc_integration_message_image_color
                            ), PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            })
    }

    /**
     * As with the subtext, a hidden link is removed from the layout.
     */
    override fun setMessageLink(link: String, isVisible: Boolean) {
        mcMessageLink.text = link
        mcMessageLink.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setMessageDateText(publishedText: String) {
        // publishedText is parsed as HTML, so any markup it carries is shown as styled text rather
        // than as literal tags.
        mcMessageDate.text = Html.fromHtml(publishedText)
    }
}
