/*
 * Turns a list of MessageData into the flat list of ConversationItem rows a conversation screen
 * draws: dividers, text, document, image, integration and system bubbles, error rows, date
 * headers, a new-messages marker and an optional info area. buildItems drops hidden messages, then
 * for each remaining index calls createItemsForMessage, createNewMessageDivider and
 * createDateHeader. Each of these reads neighbours by position, treating index + 1 as the earlier
 * message and index - 1 as the later one. A message's isLast flag, worked out from its neighbour
 * at index - 1, flows down into the divider height and the ContentLocation of every bubble the
 * message produces.
 */
package by.zalrezo.messaging.ui.conversation.data

import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.base.dto.Attachment.Status.DELIVERED
import by.zalrezo.messaging.base.dto.Attachment.Status.INCOMING
import by.zalrezo.messaging.base.dto.Attachment.Status.INCOMING_DOWNLOAD
import by.zalrezo.messaging.base.dto.Attachment.Status.INCOMING_DOWNLOADED
import by.zalrezo.messaging.base.dto.Attachment.Status.INCOMING_DOWNLOADING
import by.zalrezo.messaging.base.dto.Attachment.Status.LOCALLY_CREATED
import by.zalrezo.messaging.base.dto.Attachment.Type.DOCUMENT
import by.zalrezo.messaging.base.dto.Attachment.Type.IMAGE
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.base.dto.Message.Status.REJECTED
import by.zalrezo.messaging.base.dto.Message.Type.ATTACHMENT
import by.zalrezo.messaging.base.dto.Message.Type.CUSTOM_USER_TEMPLATE
import by.zalrezo.messaging.base.dto.Message.Type.INTEGRATION
import by.zalrezo.messaging.base.dto.Message.Type.SYSTEM_MESSAGE
import by.zalrezo.messaging.base.dto.Message.Type.TEXT
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DateItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.DividerItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.InfoAreaItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.LoadingItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ContentLocation
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.PositionedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ErrorContent
import by.zalrezo.messaging.ui.conversation.usecase.AttachmentSizeFormatter
import by.zalrezo.messaging.ui.conversation.view.AttachmentStatusView
import app.messaging.model.AttachmentItem.DocumentItem
import app.messaging.model.AttachmentItem.ImageItem
import app.messaging.model.MessageData
import java.time.ZonedDateTime

/**
 * Holds no mutable state; getDocSizeUseCase is used only to format document sizes for
 * DocumentItem.
 */
class ConversationItemMapper(
    private val getDocSizeUseCase: AttachmentSizeFormatter
) {

    fun buildItems(isSystemConversation: Boolean, list: List<MessageData>, infoArea: InfoAreaItem?, newMessageDividerDate: ZonedDateTime?): List<ConversationItem> {
        // Blank TEXT and CUSTOM_USER_TEMPLATE messages and UNKNOWN ones are removed before
        // indexing, so grouping, date headers and the new-messages marker only compare visible
        // neighbours; ATTACHMENT messages stay even when their text is blank.
        val visibleMessages = list
            .filter { messageData ->
                when (messageData.type) {
                    Message.Type.TEXT,
                    Message.Type.CUSTOM_USER_TEMPLATE -> messageData.text.isNotBlank()
                    Message.Type.UNKNOWN -> false
                    else -> true
                }
            }
        // For each message the order is its own items, then the new-messages marker, then the date
        // header; the marker and header are null, and dropped by listOfNotNull, unless the
        // boundary falls on that message.
        return visibleMessages
            .flatMapIndexed { index, _ ->
                createItemsForMessage(visibleMessages, isSystemConversation, index) +
                        listOfNotNull(
                            createNewMessageDivider(visibleMessages, newMessageDividerDate, index),
                            createDateHeader(visibleMessages, index)
                        )
            }
            .toMutableList().apply {
                // The info area goes at the very end, after the earliest message's items, framed
                // by two 12-high dividers with fixed ids; system conversations never show it.
                if (!isSystemConversation && infoArea != null) {
                    add(DividerItem("info_area_divider_top", 12))
                    add(infoArea)
                    add(DividerItem("info_area_divider_bottom", 12))
                }
            }
    }

    /**
     * Gives the location of a message's attachment block; with text present the attachments form
     * the TOP part, while resolveMessageLocation gives the text a BOTTOM variant to complete the
     * bubble.
     */
    fun resolveLocation(isLast: Boolean, hasMessage: Boolean): ContentLocation = when {
        hasMessage -> ContentLocation.TOP // if we have message there definitely should be another content
        isLast -> ContentLocation.FULL_FINISH_GROUP // if no next and no message then it finish group definitely
        else -> ContentLocation.FULL // if no message and not last - this is just full content
    }

    /**
     * Builds an ATTACHMENT message as its text bubble (or, with blank text, just a divider and any
     * error row), then every document, then one image block; hasMessage is passed on so the
     * attachment locations take the text into account.
     */
    fun createMessageItems(msg: MessageData, isLast: Boolean, isPrevIntegration: Boolean): List<ConversationItem> {
        val hasMessage = msg.text.isNotBlank()

        val messageItems = if (hasMessage) createContentItems(msg, isLast, isPrevIntegration) // if message - show text content
        else listOfNotNull(createDivider(msg, isLast, isPrevIntegration), createStatusContent(msg)) // if no message (doc/image only) - show divider and status only

        return buildList {
            addAll(messageItems)
            addAll(createDocumentItems(msg, isLast, hasMessage))
            addAll(createImageItems(msg, isLast, hasMessage))
        }
    }

    /**
     * Height is 12 at the end of a group or after an integration message and 4 inside a group; the
     * height is part of the id, so localId 7 ending a group gives "divider_7_12".
     */
    fun createDivider(
        msg: MessageData,
        isLast: Boolean,
        isIntegration: Boolean = false,
        additionalId: String = ""
    ): DividerItem {
        val height = if (isIntegration || isLast) 12 else 4
        return DividerItem("divider_${msg.localId}_$height$additionalId", height)
    }

    /**
     * Example: three documents in a group-ending message with no text get FULL_FINISH_GROUP as the
     * message location, so they become TOP, MIDDLE and BOTTOM_FINISH_GROUP. With text the message
     * location is TOP, so the last document maps to MIDDLE because the text still completes the
     * bubble.
     */
    fun resolveDocumentLocation(
        isLastDocumentInMessage: Boolean,
        isFirstDocumentInMessage: Boolean,
        messageContentLocation: ContentLocation
    ) = if (isLastDocumentInMessage && isFirstDocumentInMessage) messageContentLocation // if single document - copy from message location
    else when { // if multiple - resolve by doc order and prev text location
        isFirstDocumentInMessage -> ContentLocation.TOP
        isLastDocumentInMessage -> when (messageContentLocation) {
            ContentLocation.FULL -> ContentLocation.BOTTOM
            ContentLocation.FULL_FINISH_GROUP -> ContentLocation.BOTTOM_FINISH_GROUP
            ContentLocation.TOP -> ContentLocation.MIDDLE
            else -> messageContentLocation
        }
        else -> ContentLocation.MIDDLE
    }

    /**
     * Each document becomes its own row, using the positioned variant for own messages (isMy) and
     * the located variant otherwise.
     */
    fun createDocumentItems(msg: MessageData, isLast: Boolean, hasMessage: Boolean): List<ConversationItem> {
        val docs = msg.attachments
            .filter { it.type == DOCUMENT }
            .map { DocumentItem(it, it.status.toAttachmentStatus(), getDocSizeUseCase.formatSize(it.size)) }

        if (docs.isEmpty()) return emptyList()

        val messageContentLocation = resolveLocation(isLast, hasMessage)

        return docs.mapIndexed { index, item ->
            val isFirstDocumentInMessage = index == 0
            val isLastDocumentInMessage = index == docs.size - 1

            val contentLocation = resolveDocumentLocation(isLastDocumentInMessage, isFirstDocumentInMessage, messageContentLocation)

            // isLastDoc is true only for the final document of a message without text; when text
            // exists, the text closes the message instead.
            val isLastDoc = !hasMessage && isLastDocumentInMessage

            if (msg.isMy) PositionedMessageContent.PositionedDocumentContent(item, msg, contentLocation, isLastDoc, isFirstDocumentInMessage)
            else LocatedMessageContent.DocumentContent(item, msg, contentLocation, isLastDoc, isFirstDocumentInMessage)
        }
    }

    /**
     * Returns an error row for rejected or failed sends and null otherwise, which is why callers
     * wrap it in listOfNotNull.
     */
    fun createStatusContent(msg: MessageData) = when (msg.status) {
        REJECTED -> ErrorContent.RejectedMessageError(msg)
        Message.Status.ERROR -> ErrorContent.SendMessageError(msg)
        else -> null
    }

    fun createImageItems(msg: MessageData, isLast: Boolean, hasMessage: Boolean): List<ConversationItem> {
        val images = msg.attachments
            .filter { it.type == IMAGE }
            .map { ImageItem(it, it.status.toAttachmentStatus()) }

        if (images.isEmpty()) return emptyList()

        // All images share one content item. When every attachment is an image they take the
        // message's location; with documents present, for example two images and one document,
        // they get FULL and a 4-high divider is placed before them.
        val placeAllInOne = images.size == msg.attachments.size

        val contentLocation = if (placeAllInOne) resolveLocation(isLast, hasMessage) else ContentLocation.FULL

        val content = if (msg.isMy) PositionedMessageContent.PositionedImagesContent(images, msg, contentLocation)
        else LocatedMessageContent.ImagesContent(images, msg, contentLocation)

        // divider only when images share the message with other attachments
        return listOfNotNull(
            if (placeAllInOne) null
            else DividerItem("divider_attachments_${msg.localId}", 4),
            content
        )
    }

    /**
     * Builds an incoming text message as a divider then a located text bubble; isPrevIntegration
     * raises the divider to 12.
     */
    fun createTextItems(msg: MessageData, isLast: Boolean, isPrevIntegration: Boolean): List<ConversationItem> {
        val contentLocation = resolveMessageLocation(msg, isLast)
        return listOf(createDivider(msg, isLast, isPrevIntegration), LocatedMessageContent.TextContent(msg, contentLocation))
    }

    fun createIntegrationItems(msg: MessageData, isLast: Boolean): List<ConversationItem> = listOf(
        createDivider(msg, isLast, isIntegration = true),
        LocatedMessageContent.IntegrationMessageContent(msg, if (isLast) ContentLocation.BOTTOM_FINISH_GROUP else ContentLocation.FULL)
    )

    /**
     * Builds an own text message as a divider, an optional error row, then the positioned bubble;
     * the divider height here depends only on isLast, not on an integration neighbour.
     */
    fun createPositionedItems(msg: MessageData, isLast: Boolean): List<ConversationItem> {
        val contentLocation = resolveMessageLocation(msg, isLast)
        return listOfNotNull(
            createDivider(msg, isLast),
            createStatusContent(msg),
            PositionedMessageContent.PositionedTextContent(msg, contentLocation)
        )
    }

    /**
     * Marks the message where the list crosses the given date: this message is at or after it and
     * the earlier one at index + 1 is before it or absent. With date 10:00, list[3] at 10:05 and
     * list[4] at 09:50, the marker goes at index 3; a time equal to date counts as new.
     */
    fun createNewMessageDivider(list: List<MessageData>, date: ZonedDateTime?, index: Int): LoadingItem? {
        if (date == null) return null

        val msg = list.getOrNull(index) ?: return null
        val prev = list.getOrNull(index + 1)?.rawTime

        return LoadingItem.takeIf { msg.rawTime >= date && (prev == null || prev < date) }
    }

    fun createSystemMessageItems(isSystemConversation: Boolean, msg: MessageData, isLast: Boolean): List<ConversationItem> {
        val contentLocation = when {
            // In a system conversation every system message finishes a group; elsewhere only the
            // one ending its group does.
            isSystemConversation || isLast -> ContentLocation.FULL_FINISH_GROUP
            else -> ContentLocation.FULL
        }
        return listOf(createDivider(msg, isLast), LocatedMessageContent.SystemMessageContent(msg, contentLocation, isSystemConversation))
    }

    /**
     * Text of an ATTACHMENT message gets a BOTTOM variant because its attachments take TOP; plain
     * text gets FULL variants, and FINISH_GROUP variants apply when the message ends its group.
     */
    fun resolveMessageLocation(data: MessageData, isLast: Boolean) = when {
        data.type == ATTACHMENT && isLast -> ContentLocation.BOTTOM_FINISH_GROUP
        isLast -> ContentLocation.FULL_FINISH_GROUP
        data.type == ATTACHMENT -> ContentLocation.BOTTOM
        else -> ContentLocation.FULL
    }

    fun createContentItems(msg: MessageData, isLast: Boolean, isPrevIntegration: Boolean) = when {
        msg.isMy -> createPositionedItems(msg, isLast)
        else -> createTextItems(msg, isLast, isPrevIntegration)
    }

    /**
     * True for the last index, so the earliest message always gets a header, or when its local
     * date differs from the one at index + 1; toLocalDate uses each ZonedDateTime's own zone.
     */
    fun isDateChanged(list: List<MessageData>, index: Int): Boolean {
        val msg = list.getOrNull(index) ?: return false
        val prev = list.getOrNull(index + 1)

        return list.lastIndex == index || msg.rawTime.toLocalDate() != prev?.rawTime?.toLocalDate()
    }

    fun createDateHeader(list: List<MessageData>, index: Int): DateItem? {
        val msg = list.getOrNull(index) ?: return null

        // The header shows msg.date, while the decision to add it is based on rawTime.
        return DateItem(msg.date).takeIf { isDateChanged(list, index) }
    }

    fun createItemsForMessage(list: List<MessageData>, isSystemConversation: Boolean, index: Int): List<ConversationItem> {
        val current = list.getOrNull(index) ?: return emptyList() // no items if no message

        val prevMessage = list.getOrNull(index - 1) // no prev - simple by current
        // A message continues a group only when the later neighbour at index - 1 exists, is on the
        // same local date (isDateChanged at index - 1) and has the same isMy value; index 0
        // therefore always gets isLast = true.
        val isPrevBySameUser = index != 0 && !isDateChanged(list, index - 1) && prevMessage != null && prevMessage.isMy == current.isMy

        // TEXT and CUSTOM_USER_TEMPLATE take the same path, only ATTACHMENT adds document and
        // image rows, and other types yield no items.
        return when (current.type) {
            TEXT -> createContentItems(current, isLast = !isPrevBySameUser, isPrevIntegration = prevMessage?.type == INTEGRATION)
            CUSTOM_USER_TEMPLATE -> createContentItems(current, isLast = !isPrevBySameUser, isPrevIntegration = prevMessage?.type == INTEGRATION)
            ATTACHMENT -> createMessageItems(current, isLast = !isPrevBySameUser, isPrevIntegration = prevMessage?.type == INTEGRATION)
            SYSTEM_MESSAGE -> createSystemMessageItems(isSystemConversation, current, isLast = !isPrevBySameUser)
            INTEGRATION -> createIntegrationItems(current, isLast = !isPrevBySameUser)
            else -> emptyList()
        }
    }

    /**
     * With no else branch this when must cover every Attachment.Status, so a new status has to be
     * mapped here before the code compiles; LOCALLY_CREATED, INCOMING and INCOMING_DOWNLOADING all
     * show as progress.
     */
    fun Attachment.Status.toAttachmentStatus(): AttachmentStatusView.Status = when (this) {
        DELIVERED, INCOMING_DOWNLOADED -> AttachmentStatusView.Status.DOWNLOADED
        Attachment.Status.ERROR -> AttachmentStatusView.Status.ERROR
        LOCALLY_CREATED, INCOMING_DOWNLOADING, INCOMING -> AttachmentStatusView.Status.PROGRESS
        INCOMING_DOWNLOAD -> AttachmentStatusView.Status.DOWNLOAD
        Attachment.Status.UNKNOWN -> AttachmentStatusView.Status.UNKNOWN
    }
}
