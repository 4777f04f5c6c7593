/*
 * Base view holder for one chat message row. It binds the bubble, avatar, date and status views,
 * and forwards avatar, content and long clicks to messagePresenter. render sets the listeners and
 * shows the status only for an outgoing message at position 0. decorateView picks one of four
 * lazily loaded backgrounds from grouping and direction, then sets date, avatar and status
 * visibility. Whichever of render and decorateView runs last decides whether the status shows.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider

import com.oblera.domain.messaging.ui.utils.context

abstract class AbstractMessageRenderer<T : Message> @JvmOverloads constructor(
    rootView: View,
    initialBackgroundInRes: Int,
    sameGroupBackgroundInRes: Int,
    initialBackgroundOutRes: Int,
    sameGroupBackgroundOutRes: Int,
    protected val glideRequestManager: RequestManager,
    internal val uiOptions: MessagingImageResourceProvider,
    drawableProviderWrapper: DrawableProviderWrapper = DrawableProviderWrapper(),
    private val expanderAnimationWrapper: ExpanderAnimationWrapper = ExpanderAnimationWrapper()
) : ViewHolderWithPresenter<T, MessagePresenter<T, *>>(rootView),
    MessagePresenter.Ui,
    RendererFactory.Renderer<T> {

    /**
     * Each background is loaded the first time decorateView needs it and then reused by this
     * holder.
     */
    private val initialBackgroundIn: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context, initialBackgroundInRes)
    }

    private val sameGroupBackgroundIn: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context, sameGroupBackgroundInRes)
    }

    private val initialBackgroundOut: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context, initialBackgroundOutRes)
    }

    private val sameGroupBackgroundOut: Drawable by lazy {
        drawableProviderWrapper.getDrawable(context, sameGroupBackgroundOutRes)
    }

    /**
     * A layout may lack these optional views, so every use goes through a safe call and does
     * nothing when the view is missing.
     */
    private val tapToRetryErrorMessage: View? = rootView.findViewById(
        R.id.mc_message_error_tap_to_retry_text
    )

    protected val messageContent: TextView = rootView.findViewById(
        R.id.mc_message_view_message_content
    )

    private val avatar: ImageView? = rootView.findViewById(
        R.id.mc_message_view_avatar
    )

    private var messageStatus: TextView? = rootView.findViewById(
        R.id.mc_message_status
    )

    private val messageDate: TextView? = rootView.findViewById(
        R.id.mc_message_date
    )

    init {

        avatar?.setOnClickListener { v -> messagePresenter.onAvatarClick() }
    }

    override fun hideErrorView() {
        super.hideErrorView()
    }

    override fun showMessage(text: String) {
        super.showMessage(text)
    }

    protected open fun decorateViewContent(): View = messageContent

    override fun initialise(item: T) {
        render(item, adapterPosition)
    }

    override fun render(message: T, adapterPosition: Int) {

        //show the message status only on the newest outgoing message
        if (adapterPosition == 0 && message.isDirectionOut) {
            showMessageStatusVisibility(true)
        } else {
            showMessageStatusVisibility(false)
        }


        // Listeners are set again on every render, replacing any set by an earlier render on this
        // holder.
        itemView.setOnClickListener {
            messagePresenter.onContentClick()
        }

        messageContent.setOnLongClickListener { v ->
            messagePresenter.onContentLongClick()
            true
        }

    }

    private fun showMessageStatusVisibility(showMessageStatus: Boolean) {
        messageStatus?.visibility = if (showMessageStatus) View.VISIBLE else View.GONE
    }

    override fun assignTimeToView(publishedText: String) {

        // The text is parsed as HTML. API 24 and later pass the legacy flag; older versions use
        // the deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageDate?.text = Html.fromHtml(publishedText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            messageDate?.text = Html.fromHtml(publishedText)
        }

    }

    override fun showMessageStatus(stringResource: Int, showMessageStatus: Boolean) {

        // A false flag never hides the status. The text is updated either way, so the one-argument
        // overload changes only the text.
        if (showMessageStatus)
            showMessageStatusVisibility(true)

        messageStatus?.text = context.getString(stringResource)
    }

    override fun showMessageStatus(stringResource: Int) =
        showMessageStatus(stringResource, false)

    override fun toggleMessageDate(): Boolean {

        // Returns the visibility before the toggle, so true means the date was shown and is now
        // collapsing.
        val isVisible = messageDate?.visibility == View.VISIBLE

        if (isVisible)
            expanderAnimationWrapper.collapse(messageDate)
        else
            expanderAnimationWrapper.expand(messageDate)

        return isVisible

    }

    override fun toggleMessageStatus(isTimelineVisible: Boolean) {

        messageStatus?.let {

            val isVisible = it.visibility == View.VISIBLE

            // A shown status collapses only while the timeline is visible, and a hidden one always
            // expands. For example, a visible status with isTimelineVisible false is left
            // unchanged.
            if (isVisible && !isTimelineVisible) {
                return
            }

            if (isVisible)
                expanderAnimationWrapper.collapse(it)
            else
                expanderAnimationWrapper.expand(it)

        }

    }

    override fun removeStatus() {
        messageStatus?.visibility = View.GONE
        // With the reference dropped, every later status call on this holder does nothing.
        messageStatus = null
    }

    private fun showTimeline(isSameTimeline: Boolean) {
        messageDate?.visibility = if (isSameTimeline) View.GONE else View.VISIBLE
    }

    open fun decorateView(isSameGroup: Boolean, displayMessage: T, isSameTimeline: Boolean, showAvatar: Boolean, isLastMessage: Boolean) {

        // Grouping and direction pick the bubble: a grouped incoming message gets
        // sameGroupBackgroundIn, and an ungrouped outgoing one gets initialBackgroundOut. A
        // message that is neither in nor out gives null, and the current background stays.
        val drawable = when {
            isSameGroup && displayMessage.isDirectionIn -> sameGroupBackgroundIn
            isSameGroup && displayMessage.isDirectionOut -> sameGroupBackgroundOut
            !isSameGroup && displayMessage.isDirectionIn -> initialBackgroundIn
            !isSameGroup && displayMessage.isDirectionOut -> initialBackgroundOut
            else -> null
        }

        if (drawable != null) {

            // Subclasses can override decorateViewContent to put the background on a view other
            // than the text.
            val view = decorateViewContent()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.background = drawable
            } else {
                @Suppress("DEPRECATION")
                view.setBackgroundDrawable(drawable)
            }
        }

        showTimeline(isSameTimeline)

        showAvatar(showAvatar)

        // This replaces the status visibility that render chose from the adapter position.
        showMessageStatusVisibility(isLastMessage)
    }

    override fun showAvatar(show: Boolean) {
        // INVISIBLE, unlike GONE, keeps the avatar's layout space while it is hidden.
        avatar?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setAvatarUrl(url: String) {

        // Clearing first cancels any earlier Glide request on this ImageView, so an earlier load
        // cannot replace the new image.
        avatar?.let { thumbnail ->

            glideRequestManager.clear(thumbnail)

            // An empty URL sets the placeholder directly. Otherwise Glide loads a bitmap and shows
            // the same placeholder until it arrives.
            if (url.isNullOrEmpty()) {
                thumbnail.setImageResource(uiOptions.getPlaceHolderAvatar())
            } else {
                glideRequestManager
                    .asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .placeholder(uiOptions.getPlaceHolderAvatar())
                    )
                    .into(thumbnail)
            }

        }

    }

    override fun showErrorView() {

        tapToRetryErrorMessage?.visibility = View.VISIBLE
    }
}
