package by.zalrezo.messaging.ui.conversation.data

import app.messaging.model.AttachmentItem
import app.messaging.model.MessageData

/**
 * One row of the conversation list, built by ConversationItemMapper in newest-first order and
 * drawn by ConversationController.
 */
sealed class ConversationItem {

    /** Date header; text is the message's formatted day. */
    data class DateItem(val text: String?) : ConversationItem()

    /** Empty gap of the given height in dp. */
    data class DividerItem(val id: String, val height: Int) : ConversationItem()

    /** The conversation's info area, shown under the oldest message. */
    data class InfoAreaItem(
        val id: String,
        val header: String?,
        val text: String?,
        val subText: String?,
        val buttonText: String?,
        val link: String?
    ) : ConversationItem()

    /** Marks where the new (unread) messages start. */
    object LoadingItem : ConversationItem()

    /** Row shown while an older page loads. */
    object PaginationItem : ConversationItem()

    /** Row shown when loading an older page failed; it retries on tap. */
    object PaginationErrorItem : ConversationItem()

    sealed class MessageContent : ConversationItem() {
        abstract val data: MessageData

        /** Place of the content in its bubble group; status rows have none. */
        open val location: ContentLocation? get() = null

        enum class ContentLocation {
            TOP,
            MIDDLE,
            BOTTOM,
            FULL,
            FULL_FINISH_GROUP,
            BOTTOM_FINISH_GROUP
        }

        /** Content of the partner (incoming). */
        sealed class LocatedMessageContent : MessageContent() {
            abstract override val location: ContentLocation

            data class TextContent(
                override val data: MessageData,
                override val location: ContentLocation
            ) : LocatedMessageContent()

            data class ImagesContent(
                val images: List<AttachmentItem.ImageItem>,
                override val data: MessageData,
                override val location: ContentLocation
            ) : LocatedMessageContent() {
                val isNotTop: Boolean get() = location != ContentLocation.TOP
            }

            data class DocumentContent(
                val document: AttachmentItem.DocumentItem,
                override val data: MessageData,
                override val location: ContentLocation,
                val showDateAndStatus: Boolean,
                val firstDocumentInMessage: Boolean
            ) : LocatedMessageContent()

            data class SystemMessageContent(
                override val data: MessageData,
                override val location: ContentLocation,
                val isFullScreen: Boolean
            ) : LocatedMessageContent()

            data class IntegrationMessageContent(
                override val data: MessageData,
                override val location: ContentLocation
            ) : LocatedMessageContent()
        }

        /** Own (outgoing) content. */
        sealed class PositionedMessageContent : MessageContent() {
            abstract override val location: ContentLocation

            data class PositionedTextContent(
                override val data: MessageData,
                override val location: ContentLocation
            ) : PositionedMessageContent()

            data class PositionedImagesContent(
                val images: List<AttachmentItem.ImageItem>,
                override val data: MessageData,
                override val location: ContentLocation
            ) : PositionedMessageContent() {
                val isNotTop: Boolean get() = location != ContentLocation.TOP
            }

            data class PositionedDocumentContent(
                val document: AttachmentItem.DocumentItem,
                override val data: MessageData,
                override val location: ContentLocation,
                val showDateAndStatus: Boolean,
                val firstDocumentInMessage: Boolean
            ) : PositionedMessageContent()
        }

        /** Status row under an own message that failed or was rejected. */
        sealed class ErrorContent : MessageContent() {
            data class SendMessageError(override val data: MessageData) : ErrorContent()

            data class RejectedMessageError(override val data: MessageData) : ErrorContent()
        }
    }
}
