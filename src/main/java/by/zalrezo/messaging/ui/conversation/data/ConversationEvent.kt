/*
 * Declares the closed set of one-shot events the conversation screen reacts to, each a
 * ConversationEvent that also extends ActionError. Events without values are data objects and
 * those with values are data classes, so a handler can match them all with an exhaustive when.
 */
package by.zalrezo.messaging.ui.conversation.data

import android.net.Uri
import commands.ActionError

sealed class ConversationEvent : ActionError() {

    data object ScrollToTop : ConversationEvent()

    data object SelectDocument : ConversationEvent()

    data class SelectImages(
        val count: Int,
    ) : ConversationEvent()

    data object SaveCustomTemplatesSuccessPopup : ConversationEvent()

    data object ShowMarkAsUnreadLoader : ConversationEvent()

    data object HideMarkAsUnreadLoader : ConversationEvent()

    data class ShowMoreActions(
        val showBlockAction: Boolean,
        val isBlocked: Boolean,
        val isSendFeedbackShown: Boolean,
    ) : ConversationEvent()

    data class OpenFeedbackInput(
        val adId: Long,
        val userId: String,
        val conversationId: String,
    ) : ConversationEvent()

    /**
     * Carries the whole image list plus the tapped image; text may be null.
     */
    data class OpenGallery(
        val images: List<Uri>,
        val selected: Uri,
        val partnerName: String,
        val text: String?,
        val date: String,
    ) : ConversationEvent()

    data class OpenGalleryPreview(
        val images: List<Uri>,
        val selected: Uri,
    ) : ConversationEvent()

    /**
     * Unlike its siblings this is not a data class, so equality is by reference and two events
     * with the same flags never compare equal.
     */
    class DuplicateLimitState(
        val isDuplicate: Boolean,
        val isLimit: Boolean,
    ) : ConversationEvent()

    data object ShowAttachmentsActionsDialogs : ConversationEvent()

    /**
     * Opens the advert the conversation is about.
     */
    data class OpenAd(
        val adId: Long,
    ) : ConversationEvent()
}
