package by.zalrezo.messaging.ui.conversation.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DateItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DividerItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.InfoAreaItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ErrorContent.RejectedMessageError
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ErrorContent.SendMessageError
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent.DocumentContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent.ImagesContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent.TextContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.Incoming.LinkPreviewContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.PositionedMessageContent.PositionedDocumentContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.LoadingItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.PaginationErrorItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.PaginationItem
import by.zalrezo.messaging.ui.conversation.view.PartnerAvatarImageView
import by.zalrezo.messaging.ui.inbox.compose.InboxPaginationError
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.re.ui.epoxy.zalrezoComposableInteropWithModel
import com.airbnb.epoxy.EpoxyController
import documents.IncomingDocumentItem
import documents.MyDocumentItem
import documents.incomingDocumentItem
import documents.myDocumentItem
import epoxy.dividerItem
import images.IncomingImagesItem
import images.MyImagesItem
import images.incomingImagesItem
import images.myImagesItem
import items.dateViewItem
import items.newMessagesDividerItem
import linkpreview.LinkPreviewCard
import messages.BaseIncomingContentListener
import messages.SendMessageErrorItem
import messages.SendMessageRejectedErrorItem
import messages.SystemItem
import messages.sendMessageErrorItem
import messages.sendMessageRejectedErrorItem
import messages.systemItem
import texts.IncomingTextItem
import texts.MyTextItem
import texts.incomingTextItem
import texts.myTextItem

/**
 * Epoxy controller for one conversation that also feeds avatar and date-bubble decorations, which
 * ask by adapter position.
 */
class ConversationController(
        private val listener: ConversationListener
) : EpoxyController(), ConversationAvatarDecoration.AvatarProvider, DateBubbleDecoration.BubbleProvider {
    /**
     * Snapshot of the list the current models were built from. Decorations index by adapter
     * position, so they must read this, not items, which can change before the rebuild lands.
     */
    private var actualItems: List<ConversationItem> = emptyList()
    /**
     * Assigning a new list schedules a model rebuild. Decorations keep seeing actualItems until
     * that build finishes.
     */
    var items: List<ConversationItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    init {
        // Runs after each build is applied, so actualItems matches the adapter contents from then
        // on.
        addModelBuildListener {
            actualItems = items
        }
    }

    /**
     * Emits one model per item in list order, so adapter position equals list index. The avatar
     * and bubble lookups rely on this.
     */
    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is DividerItem -> {
                    dividerItem {
                        id(item.id)
                        height(Android.dpToPxInt(item.height))
                    }
                }
                is PositionedTextContent -> {
                    myTextItem {
                        id(item.data.id)
                        item(item)
                        listener(listener)
                    }
                }
                is PositionedImagesContent -> {
                    myImagesItem {
                        // The "images_" prefix keeps this id apart from a text model sharing the
                        // same message id.
                        id("images_${item.data.id}")
                        item(item)
                        listener(listener)
                    }
                }
                is ImagesContent -> {
                    incomingImagesItem {
                        id("images_${item.data.id}")
                        item(item)
                        listener(listener)
                        listener(listener)
                    }
                }
                is SendMessageError -> {
                    sendMessageErrorItem {
                        // Error rows carry the message id too, so each kind gets its own prefix to
                        // avoid clashing with the message's own model.
                        id("error_${item.data.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is RejectedMessageError -> {
                    sendMessageRejectedErrorItem {
                        id("rejected_error_${item.data.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is PositionedDocumentContent -> {
                    myDocumentItem {
                        // Combines message and document id, since one message can hold several
                        // documents.
                        id("${item.data.id}_${item.document.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is DocumentContent -> {
                    incomingDocumentItem {
                        id("${item.data.id}_${item.document.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is TextContent -> {
                    incomingTextItem {
                        id(item.data.id)
                        listener(listener)
                        item(item)
                    }
                }
                is DateItem -> {
                    dateViewItem {
                        // Keyed by the date text, so two date items with the same text would share
                        // an id.
                        id(item.text)
                        item(item)
                    }
                }
                is SystemMessageContent -> {
                    systemItem {
                        id(item.data.id)
                        listener(listener)
                        item(item)
                    }
                }
                is LinkPreviewContent -> {
                    // A Compose card wrapped as an Epoxy model. Visibility is reported through the
                    // listener cast to BaseIncomingContentListener, so the listener passed in must
                    // implement it or this cast throws.
                    zalrezoComposableInteropWithModel(
                            item.data.id,
                            composeFunction = {
                                LinkPreviewCard(
                                        Modifier.padding(horizontal = 16.dp),
                                        item.data.preview?.title,
                                        item.data.preview?.description,
                                        item.data.preview?.imageUrl,
                                        item.data.preview?.siteName,
                                        item.data.preview?.url
                                ) { listener.onLinkClicked(it) }
                            }
                    ) { model ->
                        model.setOnVisibilityChanged { visibleFraction ->
                            (listener as BaseIncomingContentListener).onContentVisibilityChanged(item, visibleFraction)
                        }
                    }
                }
                is InfoAreaItem -> {
                    conversationInfoArea {
                        id(item.id)
                        listener(listener)
                        item(item)
                    }
                }
                is LoadingItem -> {
                    newMessagesDividerItem {
                        // Constant id, so at most one new-messages divider is expected in the
                        // list.
                        id("new_messages_divider")
                    }
                }
                is PaginationItem -> {
                    // The loading and error pagination rows share the id "pagination" and are
                    // never present together. Only the error variant retries.
                    zalrezoComposableInterop("pagination") {
                        InboxPaginationError(isError = false, onRetryClicked = {})
                    }
                }
                is PaginationErrorItem -> {
                    zalrezoComposableInterop("pagination") {
                        InboxPaginationError(
                                isError = true,
                                onRetryClicked = { listener.onPaginationRequested() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads actualItems, so the position must be inside the last built list or this throws.
     */
    override fun getAvatarUrlForPosition(position: Int): PartnerAvatarImageView.AvatarUrl? {
        return when (val item = actualItems[position]) {
            is SystemMessageContent,
            is InfoAreaItem -> {
                // System messages and the info area show the bundled system-user icon instead of a
                // partner photo.
                PartnerAvatarImageView.AvatarUrl.Resource(R.drawable.mes_ic_system_user)
            }
            is ConversationItem.MessageContent -> {
                // Other message content uses the partner URL, which may be null.
                PartnerAvatarImageView.AvatarUrl.Url(item.data?.partnerUrl)
            }
            else -> null
        }
    }

    /**
     * Decides if an avatar is drawn at this position. The info area always gets one. Non-message
     * items never do.
     */
    override fun shouldAddAvatarUrlForPosition(position: Int): Boolean {
        if (actualItems[position] is InfoAreaItem) return true
        val auxItem = actualItems[position] as? ConversationItem.MessageContent ?: return false
        // Link previews never get an avatar; system messages always do, other content only at the end of a group
        val b1 = !(auxItem is LinkPreviewContent
                || (auxItem !is SystemMessageContent
                && auxItem.location != ConversationItem.MessageContent.ContentLocation.FULL_FINISH_GROUP
                && auxItem.location != ConversationItem.MessageContent.ContentLocation.BOTTOM_FINISH_GROUP))
        // Full-screen system messages are excluded even though b1 allows system messages.
        val b2 = auxItem is SystemMessageContent && auxItem.isFullScreen
        // Only incoming content can get an avatar; outgoing content always yields false.
        val b3 = auxItem is LocatedMessageContent && !b2
        return b1 && b3
    }

    /**
     * Uses items, not actualItems. getOrNull returns false for positions out of range.
     */
    override fun isBubble(position: Int): Boolean = items.getOrNull(position) is DateItem

    /**
     * Scans backward, including the position itself, for the nearest date item at or above it.
     * Returns null if there is none.
     */
    override fun getNextBubblePosition(position: Int): Int? {
        for (i in position downTo 0) {
            if (items.getOrNull(i) is DateItem) return i
        }
        return null
    }

    /**
     * Scans forward from the position and returns the first date text found, or null if none
     * remains.
     */
    override fun getBubbleContent(position: Int): String? {
        for (index in position until items.size) {
            val dateItem = items.getOrNull(index) as? DateItem
            if (dateItem != null) return dateItem.text
        }
        return null
    }

    /**
     * One listener covering every row type, handed to each model.
     */
    interface ConversationListener :
            SendMessageErrorItem.Listener,
            SendMessageRejectedErrorItem.Listener,
            MyTextItem.Listener,
            MyImagesItem.Listener,
            MyDocumentItem.Listener,
            IncomingDocumentItem.Listener,
            IncomingImagesItem.Listener,
            IncomingTextItem.Listener,
            SystemItem.Listener,
            ConversationInfoAreaModel.ConversationInfoAreaListener {
        fun onPaginationRequested()

        fun onLinkClicked(link: String)
    }
}
