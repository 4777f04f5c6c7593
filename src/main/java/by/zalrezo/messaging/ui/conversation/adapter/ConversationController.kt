/*
 * Turns a list of ConversationItem values into Epoxy row models and answers position queries from
 * the avatar and date-bubble item decorations. Setting items stores the list and requests a model
 * build. When that build finishes, a build listener copies the list into actualItems. The avatar
 * callbacks read actualItems, so their positions line up with the models last built, while the
 * bubble callbacks read items directly. One ConversationListener is handed to every row model that
 * takes one, and it also drives the pagination retry.
 */
package by.zalrezo.messaging.ui.conversation.adapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.epoxy.dateViewHolderModel
import app.epoxy.newMessageDividerModel
import app.messaging.ui.BaseMessageErrorModel
import app.messaging.ui.BaseMessageRejectedModel
import app.messaging.ui.BaseSystemMessageModel
import app.messaging.ui.sendMessageErrorModel
import app.messaging.ui.sendMessageRejectedErrorModel
import app.messaging.ui.systemMessageModel
import app.messaging.ui2.IncomingImagesModel
import app.messaging.ui2.OutgoingImagesModel
import app.messaging.ui2.incomingImagesModel
import app.messaging.ui2.myImagesModel
import attachment.ui.IncomingDocumentModel
import attachment.ui.MyDocumentModel
import attachment.ui.incomingDocumentModel
import attachment.ui.myDocumentModel
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DateItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DividerItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.InfoAreaItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ErrorContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.PositionedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.LoadingItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.PaginationErrorItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.PaginationItem
import by.zalrezo.messaging.ui.conversation.view.PartnerAvatarImageView
import by.zalrezo.messaging.ui.inbox.compose.InboxPaginationError
import by.zalrezo.re.ui.epoxy.spaceDivider
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import conversation.items.IncomingMessageModel
import conversation.items.OwnTextMessageModel
import conversation.items.incomingTextModel
import conversation.items.myTextModel
import designsystem.widgets.loader.ZalrezoProgressBox

/**
 * Serves both as the Epoxy controller and as the data source for PartnerAvatarDecoration and
 * BubbleDecoration, so both decorations look up rows in this controller's lists by adapter
 * position.
 */
class ConversationController(
        private val listener: ConversationListener
) : EpoxyController(), PartnerAvatarDecoration.AvatarUrlProvider, BubbleDecoration.BubbleDataSource {
    /**
     * Snapshot of items as of the last finished model build; between a new assignment to items and
     * the end of the rebuild it requests, this still holds the previous list.
     */
    private var actualItems: List<ConversationItem> = emptyList()
    /**
     * Every assignment triggers a rebuild, even when the new list equals the old one; buildModels
     * reads this field.
     */
    var items: List<ConversationItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    init {
        // Registered once at construction; after each build, actualItems takes the list that build
        // used, so avatar lookups index the list the adapter is showing.
        addModelBuildListener {
            actualItems = items
        }
    }

    /**
     * Emits exactly one model per item, in list order, so an item's index equals its adapter
     * position, which the decoration callbacks below rely on.
     */
    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is DividerItem -> {
                    spaceDivider {
                        id(item.id)
                        // dpToPxInt turns item.height into whole pixels before the spacer is
                        // sized.
                        height(Android.dpToPxInt(item.height))
                    }
                }
                is PositionedMessageContent.PositionedTextContent -> {
                    myTextModel {
                        idText(item.data.id)
                        item(item)
                        listener(listener)
                    }
                }
                is PositionedMessageContent.PositionedImagesContent -> {
                    myImagesModel {
                        // The "images_" prefix keeps this id apart from rows that use the bare
                        // message id, such as text rows, for the same item.data.id.
                        setCharSequenceId("images_${item.data.id}")
                        item(item)
                        listener(listener)
                    }
                }
                is LocatedMessageContent.ImagesContent -> {
                    incomingImagesModel {
                        setCharSequenceId("images_${item.data.id}")
                        item(item)
                        listener(listener)
                        listener(listener)
                    }
                }
                is ErrorContent.SendMessageError -> {
                    sendMessageErrorModel {
                        // Error and rejected rows prefix the message id so they never share an id
                        // with the message row built from the same item.data.id.
                        idText("error_${item.data.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is ErrorContent.RejectedMessageError -> {
                    sendMessageRejectedErrorModel {
                        idText("rejected_error_${item.data.id}")
                        listener(listener)
                        item(item)
                    }
                }
                is PositionedMessageContent.PositionedDocumentContent -> {
                    myDocumentModel {
                        // Appending the document's localId gives two document rows with the same
                        // message id different ids.
                        id("${item.data.id}_${item.document.rawEntity.localId}")
                        listener(listener)
                        item(item)
                    }
                }
                is LocatedMessageContent.DocumentContent -> {
                    incomingDocumentModel {
                        id("${item.data.id}_${item.document.rawEntity.localId}")
                        listener(listener)
                        item(item)
                    }
                }
                is LocatedMessageContent.TextContent -> {
                    incomingTextModel {
                        idText(item.data.id)
                        listener(listener)
                        item(item)
                    }
                }
                is DateItem -> {
                    dateViewHolderModel {
                        // The date label itself is the id, so two DateItem values with the same
                        // text get the same id.
                        setId(item.text)
                        item(item)
                    }
                }
                is LocatedMessageContent.IntegrationMessageContent -> {
                    // No card model exists for integration messages: the message text is shown as
                    // an incoming text row, which keeps one model per item.
                    incomingTextModel {
                        idText(item.data.id)
                        listener(listener)
                        // The new TextContent carries the integration message's data and location,
                        // so the row keeps its place within its message group.
                        item(LocatedMessageContent.TextContent(item.data, item.location))
                    }
                }
                is LocatedMessageContent.SystemMessageContent -> {
                    systemMessageModel {
                        idText(item.data.id)
                        listener(listener)
                        item(item)
                    }
                }
                is InfoAreaItem -> {
                    infoAreaViewHolderModel {
                        // item.id is widened to Long for setId.
                        setId(item.id.toLong())
                        listener(listener)
                        item(item)
                    }
                }
                is LoadingItem -> {
                    newMessageDividerModel {
                        setId("new_messages_divider")
                    }
                }
                is PaginationItem -> {
                    zalrezoComposableInterop("pagination") {
                        // A Compose progress box, full width and 56 dp high, is hosted inside the
                        // Epoxy row.
                        ZalrezoProgressBox(Modifier.fillMaxWidth().height(56.dp))
                    }
                }
                is PaginationErrorItem -> {
                    zalrezoComposableInterop("pagination") {
                        InboxPaginationError(
                                isConversation = true,
                                onReloadClick = { listener.onPaginationRequested() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Indexes actualItems directly, so position must lie within the last built list or the lookup
     * throws; system and info-area rows get the system-user drawable, and other message content
     * gets its partnerUrl.
     */
    override fun getAvatarUrlForPosition(position: Int): PartnerAvatarImageView.ImageSource {
        return when (val item = actualItems[position]) {
            is LocatedMessageContent.SystemMessageContent,
            is InfoAreaItem -> {
                PartnerAvatarImageView.ImageSource.Drawable(R.drawable.mes_ic_system_user)
            }
            is ConversationItem.MessageContent -> {
                PartnerAvatarImageView.ImageSource.Url(item.data.partnerUrl)
            }
            // The decoration asks only where shouldAddAvatarUrlForPosition is true (info area and
            // message content), so this is not reached.
            else -> PartnerAvatarImageView.ImageSource.Url(null)
        }
    }

    override fun shouldAddAvatarUrlForPosition(position: Int): Boolean {
        // Info-area rows always get an avatar; items that are neither info area nor message
        // content never do.
        if (actualItems[position] is InfoAreaItem) return true
        val auxItem = actualItems[position] as? ConversationItem.MessageContent ?: return false
        // System messages always get an avatar, other content only at the end of a group
        val isSystemOrGroupEnd = !((auxItem !is LocatedMessageContent.SystemMessageContent
                && auxItem.location != ConversationItem.MessageContent.ContentLocation.FULL_FINISH_GROUP
                && auxItem.location != ConversationItem.MessageContent.ContentLocation.BOTTOM_FINISH_GROUP))
        // Full-screen system messages are excluded even though isSystemOrGroupEnd allows system messages.
        val isFullScreenSystemMessage = auxItem is LocatedMessageContent.SystemMessageContent && auxItem.isFullScreen
        // Only LocatedMessageContent, which is built with the incoming models above, can get an
        // avatar; Positioned content never does.
        val isIncomingAndNotFullScreen = auxItem is LocatedMessageContent && !isFullScreenSystemMessage
        // Example: incoming text at BOTTOM_FINISH_GROUP gives true, the same text at TOP gives
        // false, and own PositionedTextContent at FULL_FINISH_GROUP gives false.
        return isSystemOrGroupEnd && isIncomingAndNotFullScreen
    }

    /**
     * Only date rows are bubbles; getOrNull yields null past the end, so an out-of-range position
     * gives false instead of throwing.
     */
    override fun isBubble(position: Int): Boolean = items.getOrNull(position) is DateItem

    /**
     * Walks backward from position to 0 and returns the nearest date row at or above it; with
     * [Date, Text, Text], position 2 gives 0, and null comes back when no date precedes it.
     */
    override fun getNextBubblePosition(position: Int): Int? {
        for (i in position downTo 0) {
            if (items.getOrNull(i) is DateItem) return i
        }
        return null
    }

    /**
     * Walks forward from position and returns the text of the first date row at or after it; with
     * [Text, Date("Today")], position 0 gives "Today", and null comes back when none follows.
     */
    override fun getBubbleContent(position: Int): String? {
        for (index in position until items.size) {
            val dateItem = items.getOrNull(index) as? DateItem
            if (dateItem != null) return dateItem.text
        }
        return null
    }

    /**
     * Unites every listener type the row models expect, so one object can be passed to all of
     * them.
     */
    interface ConversationListener :
            BaseMessageErrorModel.ErrorListener,
            BaseMessageRejectedModel.RejectedListener,
            OwnTextMessageModel.OwnTextMessageListener,
            OutgoingImagesModel.OutgoingImageListener,
            MyDocumentModel.MyDocumentListener,
            IncomingDocumentModel.IncomingDocumentListener,
            IncomingImagesModel.IncomingImageListener,
            IncomingMessageModel.IncomingMessageListener,
            BaseSystemMessageModel.SystemMessageListener,
            ConversationInfoAreaModel.ConversationInfoAreaListener {
        /**
         * Called from the pagination error row's reload action.
         */
        fun onPaginationRequested()

        fun onLinkClicked(link: String)
    }
}
