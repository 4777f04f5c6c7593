/*
 * Shows the typing indicator footer of a conversation: a looping animated indicator image and the
 * typing participant's avatar. The footer presenter is built with this holder as its Ui.
 * initialise passes the footer model to that presenter, and the presenter's avatar callback either
 * loads an image through Glide or falls back to a placeholder.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.oblera.domain.messaging.base.Function
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.model.ConversationFooterModel
import com.oblera.domain.messaging.ui.presenters.FooterPresenter
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider

class TypingIndicatorFooterRenderer(internal val rootView: View,
                                    private val uiOptions: MessagingImageResourceProvider,
                                    private val requestManager: RequestManager,
                                    private val messageClickListener: MessageClickListener,
                                    presenterFactory: Function<FooterPresenter.Ui, FooterPresenter>)
    : RendererViewHolder<ConversationFooterModel>(rootView),
        FooterPresenter.Ui {

    private val avatar: ImageView = rootView.findViewById(R.id.mc_typing_view_avatar)
    /**
     * Declared after avatar, so the avatar view is already found if the presenter calls back into
     * this Ui while being created.
     */
    val footerPresenter: FooterPresenter = presenterFactory.apply(this)

    init {
        // Animatable2 exists only from API 24, so older devices show the indicator without
        // animating it. A drawable that is not an Animatable2 would throw ClassCastException on
        // the cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val view: ImageView = this.rootView.findViewById(R.id.mc_typing_indicator_view)
            val animatable = view.drawable as Animatable2
            animatable.start()
            // Restart the typing animation every time it ends so it loops
            animatable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    // Posting defers the restart until after the end callback returns, instead of
                    // restarting from inside it.
                    rootView.post { animatable.start() }
                }
            })
        }
    }

    override fun initialise(item: ConversationFooterModel) {
        rootView.setOnClickListener { messageClickListener.onMessageClicked() }
        footerPresenter.render(item)
    }

    private fun setRemoteAvatar(placeholder: Int, profilePictureUrl: String) {
        requestManager
                .asBitmap()
                .load(profilePictureUrl)
                .apply(RequestOptions().placeholder(placeholder))
                .into(avatar)

    }

    override fun setAvatarUrl(url: String?) {
        // Cancels any earlier load into this view, so a reused footer does not show a stale avatar
        // when that load completes.
        requestManager.clear(avatar)

        if (url.isNullOrBlank()) {
            avatar.setImageResource(uiOptions.getPlaceHolderAvatar())
        } else {
            // url cannot be null here because isNullOrBlank returned false.
            setRemoteAvatar(uiOptions.getPlaceHolderAvatar(), url!!)
        }

    }

}
