/*
 * Feeds conversation messages into a RecyclerView with an optional conversation header and a
 * typing-indicator footer, on top of HeaderFooterRecyclerViewAdapter. Each message is mapped to a
 * view type by messageRendererFactory, and the same factory builds the view holder for that type.
 * Every created item holder's presenter and the footer's presenter go into messagesPresenters. The
 * host forwards its lifecycle calls here; each one is passed to the renderer factory first, and
 * onStop, onDestroy and onLowMemory then pause or terminate the collected presenters.
 */
package com.oblera.domain.messaging.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.base.Function
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.renderers.HeaderRenderer
import com.oblera.domain.messaging.ui.conversation.renderers.TypingIndicatorFooterRenderer
import com.oblera.domain.messaging.ui.conversation.renderers.ViewHolderWithPresenter
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.model.ConversationFooterModel
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.presenters.FooterPresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider
import com.oblera.domain.messaging.ui.utils.HeaderFooterRecyclerViewAdapter
import com.oblera.domain.messaging.usecases.GetPreviousMessages

internal class MessagesAdapter(messages: List<MessageModel>,
                               conversationHeader: ConversationHeaderModel?,
                               private val conversationHeaderProvider: ConversationHeaderProvider,
                               layoutManager: LinearLayoutManager,
                               private val glideRequestManager: RequestManager,
                               private val messageClickListener: MessageClickListener,
                               private val messageRendererFactory: MessageRendererFactory,
                               private val messagePresenterFactory: MessagePresenterFactory,
                               private val trackerManager: TrackerManager,
                               private val footerPresenterFactory: Function<FooterPresenter.Ui, FooterPresenter>,
                               private val integrationClickUi: IntegrationClickUi,
                               private val previousMessages: GetPreviousMessages) :
    HeaderFooterRecyclerViewAdapter<MessageModel, ConversationHeaderModel, ConversationFooterModel,
        RendererViewHolder<Message>, TypingIndicatorFooterRenderer, HeaderRenderer>(
        messages, conversationHeader, layoutManager) {

    /**
     * Entries are added each time an item or footer holder is created; none are removed here, so
     * presenters of recycled holders stay until a pause or terminate call reaches them.
     */
    private val messagesPresenters = mutableListOf<Presenter<*>>()

    /**
     * Starts with an empty mutable message list; messages arrive later through the base class's
     * prepend and update methods.
     */
    constructor(conversationHeader: ConversationHeaderModel?,
                conversationHeaderProvider: ConversationHeaderProvider,
                layoutManager: LinearLayoutManager,
                glideRequestManager: RequestManager,
                messageClickListener: MessageClickListener,
                messageRendererFactory: MessageRendererFactory,
                messagePresenterFactory: MessagePresenterFactory,
                trackerManager: TrackerManager,
                footerPresenterFactory: Function<FooterPresenter.Ui, FooterPresenter>,
                integrationClickUi: IntegrationClickUi,
                previousMessages: GetPreviousMessages) : this(mutableListOf(), conversationHeader,
            conversationHeaderProvider, layoutManager, glideRequestManager, messageClickListener, messageRendererFactory,
            messagePresenterFactory, trackerManager, footerPresenterFactory, integrationClickUi, previousMessages)

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderWithPresenter<Message, *> {
        // viewType is the value getInternalItemViewType produced from
        // messageRendererFactory.getRendererType, so both calls must agree on the numbering.
        val renderer = messageRendererFactory.getRenderer(viewType)
        val recyclerView = LayoutInflater.from(parent.context).run {
            // The created holder is cast to ViewHolderWithPresenter; a renderer that returns any
            // other holder type makes this throw ClassCastException.
            renderer.createRenderer(this, parent, viewType, messageRendererFactory, messagePresenterFactory,
                    integrationClickUi, previousMessages)
        } as ViewHolderWithPresenter<Message, *>
        messagesPresenters += recyclerView.messagePresenter
        return recyclerView
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup) =
        HeaderRenderer(LayoutInflater.from(parent.context).inflate(R.layout.mc_conversation_header, parent, false),
                conversationHeaderProvider, messageClickListener, trackerManager)

    override fun onCreateFooterViewHolder(parent: ViewGroup) =
        TypingIndicatorFooterRenderer(LayoutInflater.from(parent.context)
                .inflate(R.layout.mc_conversation_typing_indicator_footer, parent, false), MessagingUI.imageResourceProvider,
                glideRequestManager, messageClickListener, footerPresenterFactory).also {
            messagesPresenters += it.footerPresenter
        }

    /**
     * The position must hold a message; a null from get throws a NullPointerException here.
     */
    override fun getInternalItemViewType(position: Int) = get(position)!!.let(messageRendererFactory::getRendererType)

    /**
     * Header and footer IDs come from their models' hashCode; a message row uses the message id,
     * or -1 when the position holds no message.
     */
    override fun getItemId(position: Int) =
        when {
            isFooterPositionAndHasFooter(position) -> footer!!.hashCode().toLong()
            isHeaderPositionAndHasHeader(position) -> header!!.hashCode().toLong()
            else -> get(position)?.id ?: -1L
        }

    /**
     * Binding is skipped and Unit returned when the position holds no message; the header and
     * footer binders below do the same when their model is null.
     */
    override fun onBindItemViewHolder(holder: RendererViewHolder<Message>, position: Int) =
        get(position)?.run { holder.initialise(this) } ?: Unit

    override fun onBindHeaderViewHolder(holder: HeaderRenderer) =
        header?.run { holder.initialise(this) } ?: Unit

    override fun onBindFooterViewHolder(holder: TypingIndicatorFooterRenderer) =
        footer?.run { holder.initialise(this) } ?: Unit

    override fun prependOrUpdate(itemsLocal: List<MessageModel>) {
        // Scrolls only after the base class has merged the items, so the check sees the updated
        // list.
        super.prependOrUpdate(itemsLocal)
        scrollToFirstPositionIfFirstItemIsVisible()
    }

    override fun prependOrUpdate(item: MessageModel) {
        super.prependOrUpdate(item)
        scrollToFirstPositionIfFirstItemIsVisible()
    }

    fun onResume() {
        messageRendererFactory.onResume()
    }

    fun onPause() {
        messageRendererFactory.onPause()
    }

    fun onStop() {
        messageRendererFactory.onStop()
        // Presenters are paused rather than terminated, so they can be used again if the screen
        // comes back.
        messagesPresenters.forEach { it.pause() }
    }

    fun onDestroy() {
        messageRendererFactory.onDestroy()
        messagesPresenters.forEach { it.terminate() }
    }

    /**
     * Treated like onDestroy: every collected presenter is terminated, not just paused.
     */
    fun onLowMemory() {
        messageRendererFactory.onLowMemory()
        messagesPresenters.forEach { it.terminate() }
    }

    /**
     * Only the renderer factory's state is saved; the presenters keep nothing in the bundle.
     */
    fun onSaveInstanceState(bundle: Bundle) = messageRendererFactory.onSaveInstanceState(bundle)
}
