/*
 * Binds one inbox conversation row and implements the presenter's Ui interface that fills that
 * row's views. The constructor looks up every child view, inflates the two flip animators, and
 * then passes itself to the provider lambda to get its presenter. render is called on each bind.
 * It applies the tablet selection highlight, hands the conversation to the presenter and installs
 * click listeners that capture that conversation. onViewRecycled cancels image loads and hides the
 * badge before the row is reused. Builder holds the shared dependencies so that one renderer can
 * be built for each row view.
 */
package com.oblera.domain.messaging.ui.inbox.renderers

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.InboxItemPresenter
import com.oblera.domain.messaging.ui.presenters.InboxPresenterInterface
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingInboxTypefaceProvider
import com.oblera.domain.messaging.ui.utils.isTablet

/**
 * When avatarActive is false, the avatar circle container is shown only while bulk selection is
 * active (see animateBulkSelectionStatus). Otherwise that container is left to
 * showAvatarContainer.
 */
class ConversationRenderer(
    private val memCacheSelectedConversation: MessagingMemCacheSelectedConversation,
    private val uiOptions: MessagingImageResourceProvider,
    private val rootView: View,
    private val requestManager: RequestManager,
    private val avatarActive: Boolean,
    inboxPresenterProvider: (presenter: InboxItemPresenter.Ui) -> InboxPresenterInterface,
    private val typefaceProvider: MessagingInboxTypefaceProvider
) :
    InboxItemPresenter.Ui {

    private lateinit var counterBubble: TextView
    private lateinit var txtViewTitle: TextView
    private lateinit var txtPartnerName: TextView
    private lateinit var imageView: ImageView
    private lateinit var moreOptionsMenuView: ImageView
    private lateinit var lastMessagePreview: TextView
    private lateinit var avatar: ImageView
    private lateinit var itemSelectorCheck: ImageView
    private lateinit var linearLayoutItem: LinearLayout
    /**
     * mSetRightOut animates the view being flipped away and mSetLeftIn the view being flipped in.
     * Both are inflated once per row and retargeted on every animateBulkSelectionStatus call.
     */
    private lateinit var mSetRightOut: AnimatorSet
    private lateinit var mSetLeftIn: AnimatorSet
    private lateinit var avatarCircleContainer: FrameLayout
    private lateinit var inboxBadge: ImageView

    /**
     * This has no initializer, so init must assign it. Every presenter call on this class depends
     * on that assignment.
     */
    var presenter: InboxPresenterInterface

    init {
        bindViews(rootView)
        // bindViews runs first so that all lateinit views already exist if the provider or the
        // presenter calls Ui methods on this during construction.
        presenter = inboxPresenterProvider(this)
    }

    /**
     * Forwards the tapped menu view and the conversation captured at render time to the presenter.
     */
    private fun preparePopupWindow(view: View, conversation: ConversationModel) {
        presenter.onMenuItemClick(view, conversation)
    }

    private fun getContext(): Context {
        return rootView.context
    }

    private fun bindViews(itemView: View) {
        linearLayoutItem = itemView.findViewById(R.id.mc_item_linear_layout)
        moreOptionsMenuView = itemView.findViewById(R.id.mc_item_view_expand_more)
        txtViewTitle = itemView.findViewById(R.id.mc_item_title)
        imageView = itemView.findViewById(R.id.mc_item_image)
        txtPartnerName = itemView.findViewById(R.id.mc_conversation_partner_name)
        lastMessagePreview = itemView.findViewById(R.id.mc_message_preview)
        inboxBadge = itemView.findViewById(R.id.mc_inbox_badge)
        counterBubble = itemView.findViewById(R.id.mc_counter_bubble)
        itemSelectorCheck = itemView.findViewById(R.id.mc_inbox_item_selected)
        avatar = itemView.findViewById(R.id.mc_image_avatar)
        avatarCircleContainer = itemView.findViewById(R.id.mc_inbox_item_circle_container)
        // The casts assume both animator resources have a set at their root; any other root type
        // would throw a ClassCastException here.
        mSetRightOut =
            AnimatorInflater.loadAnimator(itemView.context, R.animator.out_animation) as AnimatorSet
        mSetLeftIn =
            AnimatorInflater.loadAnimator(itemView.context, R.animator.in_animation) as AnimatorSet
    }

    fun render(conversation: ConversationModel) {
        // Only tablets show a persistent selection. On phones, isSelected keeps whatever value
        // earlier calls left.
        if (getContext().isTablet()) {
            linearLayoutItem.isSelected = memCacheSelectedConversation.isConversationSelected(conversation)
        }

        presenter.render(conversation)

        // Listeners are set again on every render so that the menu lambda captures the current
        // conversation, not one from an earlier bind of this recycled row.
        rootView.setOnClickListener {
            presenter.onConversationClicked()
        }
        moreOptionsMenuView.setOnClickListener { view ->
            preparePopupWindow(
                view,
                conversation
            )
        }
        rootView.setOnLongClickListener {
            presenter.onLongClicked()
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire for the same gesture.
            return@setOnLongClickListener true
        }
    }

    /**
     * The placeholder shows while the bitmap loads, and the same drawable is the fallback if Glide
     * receives a null model.
     */
    override fun showItemImage(adImage: String) {
        requestManager.asBitmap()
            .load(adImage)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(uiOptions.getPlaceHolderAd())
                    .fallback(uiOptions.getPlaceHolderAd())
            )
            .into(imageView)

    }

    /**
     * Clearing cancels pending Glide requests, so a slow load from the previous conversation
     * cannot land in the reused row. hideIntegrationImage also clears the badge request and resets
     * its padding.
     */
    fun onViewRecycled() {
        requestManager.clear(imageView)
        requestManager.clear(avatar)
        hideIntegrationImage()
    }

    override fun showItemPlaceholder() {
        imageView.setImageResource(uiOptions.getPlaceHolderAd())
    }

    override fun setTitle(adTitle: String?) {
        txtViewTitle.text = adTitle
    }

    override fun setPartnerName(partnerName: String?) {
        txtPartnerName.text = partnerName
    }

    /**
     * The typeface and the style both come from the provider, so highlighted and normal names can
     * differ in font as well as weight.
     */
    override fun highlightPartnerName(highlight: Boolean) {
        if (highlight) {
            txtPartnerName.setTypeface(
                typefaceProvider.getHighlightedPartnerTypeFace(txtPartnerName.context),
                typefaceProvider.getHighlightedPartnerTextStyle()
            )
        } else {
            txtPartnerName.setTypeface(
                typefaceProvider.getDefaultPartnerTypeFace(txtPartnerName.context),
                typefaceProvider.getDefaultPartnerTextStyle()
            )
        }
    }

    override fun setCounterBubbleText(unreadMessages: String?) {
        counterBubble.text = unreadMessages
    }

    override fun enableCounterBubble(visible: Boolean) {
        if (visible) {
            counterBubble.visibility = View.VISIBLE
        } else {
            counterBubble.visibility = View.GONE
        }
    }

    /**
     * This overwrites any title set earlier, so its order relative to setTitle decides which text
     * remains.
     */
    override fun showItemNotAvailableTitle() {
        txtViewTitle.text = getContext().getString(R.string.mc_inbox_item_not_available)
    }

    /**
     * This sets a distinct text colour that stays on the view until setTextColor restores the
     * preview colour.
     */
    override fun showIsTyping() {
        lastMessagePreview.setText(R.string.mc_user_typing)
        lastMessagePreview.setTextColor(
            ContextCompat.getColor(
                lastMessagePreview.context,
                R.color.mc_inbox_item_typing_color
            )
        )
    }

    override fun showLastMessagePreview(timeToShow: String, messagePreview: String?) {
        // A null, empty or whitespace-only preview, such as "  ", is replaced by the attachment
        // label.
        val preview: String = messagePreview.takeIf { !it.isNullOrBlank() }
            ?: getContext().getString(R.string.mc_inbox_preview_attachment)

        // The time and the preview are formatted through a string resource, so their order and
        // separator come from that resource.
        lastMessagePreview.text = getContext().getString(
            R.string.mc_inbox_item_last_message_preview,
            timeToShow,
            preview
        )
        // This resets the colour in case showIsTyping tinted this recycled row earlier.
        setTextColor()
    }

    override fun showLastMessagePreviewWithAttachments(timeToShow: String, attachments: Int) {
        // The plural resource picks its quantity form from attachments and also formats that count
        // into the text.
        val numberOfAttachmentsStr: String =
            getContext().resources.getQuantityString(
                R.plurals.mc_inbox_number_of_attachments,
                attachments,
                attachments
            )
        // For example, timeToShow "10:15" with 2 attachments gives "10:15 - " followed by the
        // plural text chosen for 2. This separator is hard-coded, unlike the one in
        // showLastMessagePreview.
        val lastMessageText: String = "$timeToShow - $numberOfAttachmentsStr"

        lastMessagePreview.text = lastMessageText
        setTextColor()
    }

    override fun selectItem() {
        // This only sets the highlight, and only on tablets. Clearing it is left to render or the
        // bulk-selection methods.
        getContext().takeIf { context -> context.isTablet() }?.let {
            linearLayoutItem.isSelected = true
        }
    }

    override fun showRemoteProfileImage(profileImageUrl: String) {
        requestManager.asBitmap()
            .load(profileImageUrl)
            .apply(
                RequestOptions()
                    .placeholder(uiOptions.getPlaceHolderAvatar())
                    .fallback(uiOptions.getPlaceHolderAvatar())
            )
            .into(avatar)
    }

    override fun showPlaceHolderAvatar() {
        avatar.setImageResource(uiOptions.getPlaceHolderAvatar())
    }

    override fun animateBulkSelectionStatus(active: Boolean) {
        // Both views are made visible so that each can take part in the flip. Their final look is
        // left to the animators, which is why syncBulkSelection resets alpha.
        avatar.visibility = View.VISIBLE
        itemSelectorCheck.visibility = View.VISIBLE

        // Flip between avatar and selection check depending on the new state
        mSetRightOut.setTarget(if (active) avatar else itemSelectorCheck)
        mSetLeftIn.setTarget(if (active) itemSelectorCheck else avatar)

        // Both sets start back to back, so the out and in animations run at the same time.
        mSetLeftIn.start()
        mSetRightOut.start()

        linearLayoutItem.isSelected = active

        // With avatarActive false, the container exists only to hold the check mark during
        // selection, so it is shown or hidden to match active.
        if (!avatarActive) avatarCircleContainer.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showAvatarContainer(visibility: Boolean) {
        avatarCircleContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * This sets the bulk-selection state with no animation, for rebinding a recycled row. The
     * alpha is reset because the flip animation may have left the avatar or check mark faded out.
     */
    override fun syncBulkSelection(active: Boolean) {
        if (active) {
            // Only the view being hidden is set to GONE. The view being shown gets its alpha
            // restored, because the flip may have left it faded.
            avatar.visibility = View.GONE
            itemSelectorCheck.alpha = 1f
        } else {
            avatar.visibility = View.VISIBLE
            avatar.alpha = 1f
        }

        itemSelectorCheck.visibility = if (active) View.VISIBLE else View.GONE
        linearLayoutItem.isSelected = active
    }

    private fun setTextColor() {
        // This applies the standard preview colour and undoes the typing colour from showIsTyping.
        lastMessagePreview.context?.let {
            lastMessagePreview.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.mc_inbox_preview_color
                )
            )
        }
    }

    override fun showIntegrationImage(
        integrationImageUrl: String?,
        integrationCustomImage: Int?,
        integrationIconUrlExtension: String
    ) {
        // A custom drawable resource wins over the URL. If neither is given, the badge is left
        // untouched and keeps whatever state it had before.
        when {
            integrationCustomImage != null -> {
                inboxBadge.setImageResource(integrationCustomImage)
                setIntegrationImageProperties()
            }
            !integrationImageUrl.isNullOrBlank() -> {
                // The request is overridden to the badge's pixel size, so the bitmap is decoded at
                // display size and not at the source resolution.
                val imageSize: Int = rootView
                    .resources
                    .getDimensionPixelSize(R.dimen.mc_inbox_message_preview_drawable_size)

                requestManager.asBitmap()
                    .load(integrationImageUrl + integrationIconUrlExtension)
                    .apply(
                        RequestOptions()
                            .override(imageSize, imageSize)
                            .fitCenter()
                    )
                    .into(inboxBadge)
                setIntegrationImageProperties()
            }
        }
    }

    override fun hideIntegrationImage() {
        // The pending load is cleared and the padding zeroed, undoing both
        // setIntegrationImageProperties and any image request from showIntegrationImage.
        requestManager.clear(inboxBadge)
        inboxBadge.setPadding(0, 0, 0, 0)
        inboxBadge.visibility = View.GONE
    }

    private fun setIntegrationImageProperties() {
        // Only the end padding is set, which spaces the badge from the preview text that follows
        // it.
        inboxBadge.setPadding(
            0, 0,
            rootView.resources.getDimensionPixelSize(R.dimen.mc_inbox_message_preview_padding),
            0
        )
        // SRC_ATOP paints the colour over the image's non-transparent pixels, tinting the icon in
        // one colour while keeping its shape.
        inboxBadge.setColorFilter(
            ContextCompat.getColor(getContext(), R.color.mc_integration_inbox_image),
            PorterDuff.Mode.SRC_ATOP
        )
        inboxBadge.visibility = View.VISIBLE
    }

    /**
     * The Builder holds the dependencies shared by all rows, and build is called once for each row
     * view.
     */
    class Builder(
        private val inboxPresenterProvider: (presenter: InboxItemPresenter.Ui) -> InboxPresenterInterface,
        private val memCacheSelectedConversation: MessagingMemCacheSelectedConversation,
        private val uiOptions: MessagingImageResourceProvider,
        private val requestManager: RequestManager,
        private val avatarActive: Boolean,
        private val typefaceProvider: MessagingInboxTypefaceProvider = MessagingUI.inboxTypefaceProvider
    ) {

        /**
         * Each call invokes the presenter provider anew through the constructor, so every renderer
         * gets its own presenter.
         */
        fun build(rootView: View): ConversationRenderer {
            return ConversationRenderer(
                memCacheSelectedConversation,
                uiOptions,
                rootView,
                requestManager,
                avatarActive,
                inboxPresenterProvider,
                typefaceProvider
            )
        }
    }
}
