package attachment.ui

import app.messaging.model.AttachmentItem
import app.messaging.ui.MessageActions

interface AttachmentListener : MessageActions {

    fun openDocument(document: AttachmentItem.DocumentItem)

    /**
     * @param data which have been viewed
     * @param percentHeight percent of visible for sending the data
     * */
    fun onDocumentVisibilityChanged(
        data: AttachmentItem,
        percentHeight: Float
    ) {
        // Values below 0.2 are ignored, so a document counts as seen once at least a fifth of its
        // height is visible; 0.2 itself counts.
        if (percentHeight >= 0.2f) {
            onDocumentVisible(data)
        }
    }

    fun onDocumentVisible(document: AttachmentItem)
}
