/*
 * Declares every user or system event the conversation screen can raise, as one sealed hierarchy
 * under UiEvent. Payload-free events are data objects, events compared by value are data classes,
 * and the rest are plain classes with identity equality. The payloads cover paging, message text
 * and sending, attachments, galleries, templates, URLs and analytics data.
 */
package by.zalrezo.messaging.ui.conversation.data

import android.net.Uri
import app.analytics9.AnalyticsData
import app.messaging.model.AttachmentItem
import app.messaging.model.DataResult
import app.messaging.model.MessageData
import app.messaging.model.MessageTemplateData
import by.zalrezo.messaging.ui.conversation.data.entity.InitializeConversationData
import by.zalrezo.messaging.ui.gallery.GalleryPreviewActivity
import events.UiEvent

/**
 * Because every subtype is nested here, a when expression over ConversationAction can be
 * exhaustive without an else branch.
 */
sealed class ConversationAction : UiEvent() {

    /**
     * As a data class, two TryPaginate events with the same isReload compare equal.
     */
    data class TryPaginate(val isReload: Boolean) : ConversationAction()
    /**
     * Carries both lists so a handler can compare them; previousItems may be null while newItems
     * may not.
     */
    class ItemsUpdated(val previousItems: List<ConversationItem>?, val newItems: List<ConversationItem>) :
        ConversationAction()

    /**
     * Plain classes use identity equality, so two MessageTextChanged events with the same text are
     * still unequal.
     */
    class MessageTextChanged(val newValue: String) : ConversationAction()
    class SendMessage(val message: String) : ConversationAction()
    class SendMessageTracked(val message: String, val analyticsData: AnalyticsData?) : ConversationAction()
    /**
     * Every parameter is nullable, so this event can be raised with any of the identifiers or data
     * absent.
     */
    class OpenConversation(
        val conversationID: String?,
        val localConversationID: String?,
        val data: InitializeConversationData?,
        val analyticsData: AnalyticsData?
    ) : ConversationAction()

    class MessageContentClick(val item: ConversationItem.MessageContent.LocatedMessageContent) :
        ConversationAction()

    class MessageLongClick(val data: MessageData) : ConversationAction()
    class MessageSelected(val data: MessageData) : ConversationAction()

    data class MarkConversationAsRead(
        val conversationID: String?
    ) : ConversationAction()

    /**
     * Each data object is a single instance, and its toString is its type name.
     */
    data object MarkAsUnread : ConversationAction()
    data object DeleteConversation : ConversationAction()
    data object BlockUser : ConversationAction()
    data object OnMoreActionsClick : ConversationAction()
    data object OnAddAttachmentClick : ConversationAction()
    data object OnSendFeedbackClick : ConversationAction()
    data object OnUserClick : ConversationAction()
    class OpenUrl(val url: String?) : ConversationAction()
    class TemplateSelected(val template: MessageTemplateData, val analyticsData: AnalyticsData?) :
        ConversationAction()

    /**
     * Both positions are raw Ints; this class does no range check.
     */
    class MoveItem(val fromPosition: Int, val toPosition: Int) : ConversationAction()
    class AttachmentPreviewSelected(val attachment: DataResult) : ConversationAction()
    /**
     * Same payload type as ImageUrisAttached, kept as a separate event.
     */
    class ImageUrisSelected(val uri: List<Uri>) : ConversationAction()
    class GalleryResultReceived(val result: GalleryPreviewActivity.GalleryPreviewResult, val analyticsData: AnalyticsData?) : ConversationAction()
    class AttachmentPreviewItemClick(val item: DataResult.Image) : ConversationAction()
    class ImageUrisAttached(val uri: List<Uri>) : ConversationAction()
    class TrackEvent(val analyticsData: AnalyticsData?) : ConversationAction()
    class OnImagesClick(
        val images: List<AttachmentItem.ImageItem>,
        val image: AttachmentItem.ImageItem,
        val message: MessageData
    ) : ConversationAction()

    class AttachmentsSelected(val attachment: List<AttachmentItem.ImageItem>) : ConversationAction()
    class AttachmentPreviewClick(val attachment: AttachmentItem) : ConversationAction()
    class AttachmentDownloadClick(val attachment: AttachmentItem) : ConversationAction()
    class AttachmentInMessageClick(val attachment: AttachmentItem, val message: MessageData) :
        ConversationAction()
}
