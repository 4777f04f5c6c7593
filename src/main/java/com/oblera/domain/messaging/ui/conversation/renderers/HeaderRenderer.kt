/*
 * Binds a conversation header model to a title, content and "show more" text view, hiding any that
 * would be empty. A click on the header container first asks the message click listener whether it
 * handled the click. Only when it did not is an info-area event built from the current model, sent
 * to the tracker manager and forwarded to the header provider. initialise must run before any
 * click, because the click handler reads the model it stores.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.InfoAreaClickedEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEventBuilder
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider

class HeaderRenderer(
        container: View,
        private val conversationHeaderProvider: ConversationHeaderProvider,
        private val messageClickListener: MessageClickListener,
        private val trackerManager: TrackerManager)
    : RendererViewHolder<ConversationHeaderModel>(container) {

    private val mcConversationHeaderContent: TextView = container.findViewById(R.id.mc_conversation_header_content)

    private val mcConversationHeaderShowMore: TextView = container.findViewById(R.id.mc_conversation_header_show_more)

    private val mcConversationHeaderTitle: TextView = container.findViewById(R.id.mc_conversation_header_title)

    private val mcConversationHeaderContainer: LinearLayout = container.findViewById(R.id.mc_conversation_header_container)

    /**
     * Set only by initialise. A click that arrives before the first initialise would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerModel: ConversationHeaderModel

    /**
     * The listener is attached once per view holder and reads headerModel at click time, so it
     * always uses the most recently bound item.
     */
    init {
        this.mcConversationHeaderContainer.setOnClickListener { view -> this.onHeaderClicked(view, this.headerModel) }
    }

    private fun onHeaderClicked(view: View, headerModel: ConversationHeaderModel) {
        // A true result means another handler took the click. In that case nothing is tracked and
        // the provider is not called.
        val isItemClickPropagated = messageClickListener.onMessageClicked()
        if (!isItemClickPropagated) {
            buildAndTrackEvent(InfoAreaClickedEvent.builder()
                    .infoAreaTitle(headerModel.title)
                    .infoAreaContent(headerModel.content)
                    .infoAreaShowMoreText(headerModel.showMoreText), headerModel)

            conversationHeaderProvider.onHeaderClicked(view, headerModel)
        }
    }

    /**
     * Item type and id are added only when the model has a conversation item; with null the
     * builder passes through unchanged. Conversation id, partner id and from(0) are always set.
     */
    private fun buildEvent(builder: MessagingBaseEventBuilder, headerModel: ConversationHeaderModel): MessagingBaseEventBuilder {
        val itemBuilder = headerModel.conversationItem?.let {
            builder.itemType(it.type)
                    .itemId(it.id)
        } ?: builder
        return itemBuilder
                .conversationId(headerModel.conversationId)
                .partnerId(headerModel.partnerId)
                .from(0)
    }

    private fun buildAndTrackEvent(builder: MessagingBaseEventBuilder, conversationHeaderModel: ConversationHeaderModel) {
        trackBuiltEvent(buildEvent(builder, conversationHeaderModel).build())
    }

    private fun trackBuiltEvent(event: MessagingBaseEvent) {
        trackerManager.trackEvent(event)
    }

    /**
     * Each text view's visibility follows its own string: a null or empty title, content or
     * show-more text hides that view (GONE), so it takes no space.
     */
    override fun initialise(item: ConversationHeaderModel) {
        this.headerModel = item
        val title = item.title
        mcConversationHeaderTitle.text = title
        mcConversationHeaderTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        mcConversationHeaderContent.text = headerModel.content
        val content = item.content
        mcConversationHeaderContent.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE

        mcConversationHeaderShowMore.text = headerModel.showMoreText
        val showMoreText = item.showMoreText
        mcConversationHeaderShowMore.visibility = if (showMoreText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
