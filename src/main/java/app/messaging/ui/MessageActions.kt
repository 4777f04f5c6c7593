/*
 * Callbacks for an attachment being sent with its message, or removed.
 */
package app.messaging.ui

import app.messaging.model.AttachmentItem
import app.messaging.model.MessageData

interface MessageActions {
    fun onAttachmentSent(attachment: AttachmentItem, message: MessageData)
    fun onAttachmentRemoved(attachment: AttachmentItem)
}
